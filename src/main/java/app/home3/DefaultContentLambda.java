/*
 * Composable body that draws the top bar's back button. When Compose reports unchanged inputs and
 * allows skipping, it skips its group instead. Its single shared instance is wrapped in
 * LambdaHolder.
 */
package app.home3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import composeruntime.Composer;

public final class DefaultContentLambda implements Function2 {
    /**
     * The body is stateless, so one shared instance serves every composition.
     */
    public static final DefaultContentLambda INSTANCE = new DefaultContentLambda();

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        int changed = ((Number) changedFlags).intValue();
        // Skip only when the inputs are unchanged and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            TopBarKt.BackButton(0, 0, 3, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
