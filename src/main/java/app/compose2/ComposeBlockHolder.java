/*
 * Stateless composable lambda, shared through INSTANCE, that draws TopBarKt.BackButton unless the
 * changed-bit check sends it to composer.v().
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import u0.k_2;

public final class ComposeBlockHolder implements Function2 {
    public static final ComposeBlockHolder INSTANCE = new ComposeBlockHolder();

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        // Example: b = 6 gives 6 & 11 = 2, so this branch runs when r() is true; b = 3 gives 3.
        if ((((Number) b).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            TopBarKt.BackButton(0, 0, 3, null, composer);
        }
        return Unit.INSTANCE;
    }
}
