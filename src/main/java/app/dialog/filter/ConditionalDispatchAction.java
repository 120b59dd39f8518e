/*
 * A no-argument action that takes one of two filter paths, picked by the flag fixed at
 * construction. When the flag is true, it dispatches ClearStyle to the screen's view model. When
 * it is false, it passes fp.n_2.c the scope and a FilterTypeSuspendLambda built from the
 * repository holder, the screen and the replace flag. Both paths return Unit.
 */
package app.dialog.filter;

import app.repository.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalDispatchAction implements Function0 {
    public final boolean flag;
    public final BottomFilterScreen owner;
    public final boolean replace;
    public final dq.f_2 scope;
    public final FilterRepositoryHolder source;

    public ConditionalDispatchAction(boolean flag, BottomFilterScreen owner, dq.f_2 scope, FilterRepositoryHolder source, boolean replace) {
        this.flag = flag;
        this.owner = owner;
        this.scope = scope;
        this.source = source;
        this.replace = replace;
    }

    public final Object invoke() {
        if (this.flag) {
            this.owner.viewModel.dispatch(FilterAction.Input.ClearStyle.INSTANCE);
        } else {
            // The null and the trailing 3 are passed to fp.n_2.c as they stand.
            fp.n_2.c(this.scope,
                    null,
                    new FilterTypeSuspendLambda(this.source, this.owner, this.replace, null),
                    3);
        }

        return Unit.INSTANCE;
    }
}
