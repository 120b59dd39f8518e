/*
 * Composable callback that calls DetailScreensKt.showGestureHint with the stored ArgumentsProvider
 * and the current composer. The changed value comes from a fixed constant passed through e2_2.a.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class DefaultContentInvoker implements Function2 {
    public final ArgumentsProvider viewModel;

    public DefaultContentInvoker(ArgumentsProvider argumentsProvider, int i) {
        this.viewModel = argumentsProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = e2_2.a(1);
        DetailScreensKt.showGestureHint(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
