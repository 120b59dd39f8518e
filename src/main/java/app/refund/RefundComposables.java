package app.refund;

import app.compose.lambda.TopBarKt;

import app.theme.AppColors;
import app.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import app.ui.compose.ComposeJavaBridges;

public final class RefundComposables {
    /**
     * Holds refundContent as the top bar content for the refund detail screen.
     */
    public static final ComposableLambdaImpl refundDetailTheme = new ComposableLambdaImpl(false, -1524062863, RefundComposables.refundContent.INSTANCE);

    public static final class refundContent implements Function2 {
        public static final refundContent INSTANCE = new refundContent();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // Example: changed=2 gives 2 & 0xB = 2, so if composer.getSkipping() is true only composer.skipToGroupEnd()
            // runs. changed=3 gives 3, so the bar is always drawn.
            if ((changed & 0xB) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                TopBarKt.TopBar(null, "교환/환불상세", ComposeJavaBridges.copyColor(AppTypography.INSTANCE.body0, AppColors.textBlack()), null, composer, 48, 25);
            }
            return Unit.INSTANCE;
        }
    }
}
