/*
 * Composable body that renders the fixed title text through TopBarKt.TitleText. It skips its group
 * when Compose allows it, and its single shared instance is wrapped in LambdaHolder.
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import composeruntime.Composer;

public final class InquiryButtonLambda implements Function2 {
    public static final InquiryButtonLambda INSTANCE = new InquiryButtonLambda();

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        int changed = ((Number) changedFlags).intValue();
        // This is the same skip test as the back-button body: it skips only when the masked change
        // bits equal 2 and the composer is skipping.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            TopBarKt.TitleText(null, "문의하기", null, null, composer, 48, 29);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
