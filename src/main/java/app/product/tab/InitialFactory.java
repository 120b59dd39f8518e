/*
 * Returns the shared Outcome.Loading.Initial singleton on each call, giving a starting state
 * without allocation.
 */
package app.product.tab;

import kotlin.jvm.functions.Function0;

public final class InitialFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Outcome.Loading.Initial.instance;
    }
}
