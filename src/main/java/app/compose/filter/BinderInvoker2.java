/*
 * Wraps one title render call as a two-argument composable function: the stored title text, active
 * flag and owning screen state are passed to ContentRenderer.renderTitle with the composer
 * supplied at call time.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BinderInvoker2 implements Function2 {
    public final String name;

    public final ScreenStates owner;

    public final boolean flag;

    public BinderInvoker2(
        String productName,
        boolean active,
        ScreenStates pagerState,
        int i
    ) {
        this.name = productName;
        this.flag = active;
        this.owner = pagerState;
    }

    @Override
    public final Object invoke(Object composer, Object additions) {
        u0.k_2 currentComposer = (u0.k_2) composer;
        int changed = 1;
        // The flag word passed on comes from the constant 1 through u0.e2_2.a, not from the second
        // invoke argument.
        int updatedFlags = u0.e2_2.a(changed);
        String temp1 = name;
        boolean temp2 = flag;
        ContentRenderer.renderTitle(temp1, temp2, owner, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
