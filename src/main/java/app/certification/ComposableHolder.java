/*
 * Holds two prebuilt composable lambdas for the certification screen: a top-bar title showing the
 * literal "본인인증" and a full-width divider. Each one wraps a stateless singleton Function2, so the
 * same instances are reused in every composition. The fixed integer keys passed to
 * ComposableLambdaImpl identify each lambda to the runtime.
 */
package app.certification;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;
import app.text.HeaderText;
import app.theme.AppColors;

public final class ComposableHolder {
    public static final ComposableLambdaImpl identityTitleLambda = new ComposableLambdaImpl(false, -1674453141, IdentityTitle.INSTANCE);
    public static final ComposableLambdaImpl dividerLambda = new ComposableLambdaImpl(false, -677534481, DimDivider.INSTANCE);

    public static final class DimDivider implements Function2 {
        public static final DimDivider INSTANCE = new DimDivider();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The title lambda below uses the same test: when the flags show no change and
            // skipping is allowed, the whole group is skipped.
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Draws the divider across the full width with the app divider colour and a
                // thickness of 0.2. The trailing ints are Compose flag arguments and are passed as
                // given.
                HeaderText.divider(SizeKt.FillWholeMaxWidth, AppColors.divider, (float) 0.2d, 0.0f, composer, 390, 8);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class IdentityTitle implements Function2 {
        public static final IdentityTitle INSTANCE = new IdentityTitle();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TopBarKt.TitleText(null, "본인인증", null, null, composer, 48, 29);
            }
            return Unit.INSTANCE;
        }
    }
}
