/*
 * A stateless singleton that, when invoked with a Composer and an int, either skips its group or
 * renders BackButton with fixed ints and no callback.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ComposableSingletonsLambda implements Function2 {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the masked flags equal 2 and the composer is skipping: 2 & 11 is 2, but
        // 3 & 11 is 3, so an input of 3 always renders.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0, 0 and 3 in the slots ButtonLambda fills with content, flags and onClick1,
            // and null for onClick.
            TopBarKt.BackButton(0, 0, 3, null, composer);
        }
        return Unit.INSTANCE;
    }
}
