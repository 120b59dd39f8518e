/*
 * Runs one of two actions, chosen by kind, on a payload whose type must match that kind or the
 * cast fails. Kind 0 refreshes a paged Epoxy controller. Every other kind sends the product list
 * screen's view model a SearchTextChanged event that carries
 * ComposeJavaBridges.emptyTextFieldValue(). Both return Unit.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.base.BasePagedEpoxyController;

import app.compose.callbacks.SearchAction;
import app.compose.callbacks.ProductListScreen;
import app.ui.compose.ComposeJavaBridges;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionLambda(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                ((BasePagedEpoxyController) this.payload).onRefresh(); return Unit.INSTANCE;
            default:
                ((ProductListScreen) this.payload).getViewModel().onEvent(new SearchAction.SearchTextChanged(ComposeJavaBridges.emptyTextFieldValue()));

                return Unit.INSTANCE;
        }
    }
}
