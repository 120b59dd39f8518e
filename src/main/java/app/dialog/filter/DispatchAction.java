/*
 * Picks one of two filter paths using the flag fixed at construction. True dispatches ClearStyle
 * to the screen's view model. False passes fp.n_2.c the scope and a FilterCoroutine built from the
 * repository holder and the screen. Both paths return Unit.
 */
package app.dialog.filter;

import app.repository.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final boolean flag;
    public final BottomFilterScreen owner;
    public final dq.f_2 scope;
    public final FilterRepositoryHolder source;

    public DispatchAction(boolean flag, BottomFilterScreen owner, dq.f_2 scope, FilterRepositoryHolder source) {
        this.flag = flag;
        this.owner = owner;
        this.scope = scope;
        this.source = source;
    }

    public final Object invoke() {
        if (this.flag) {
            this.owner.viewModel.dispatch(FilterAction.Input.ClearStyle.INSTANCE);
        } else {
            fp.n_2.c(this.scope, null, new FilterCoroutine(this.source, this.owner, null), 3);
        }
        return Unit.INSTANCE;
    }
}
