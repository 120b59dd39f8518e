package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.base.BasePagedEpoxyController;

import productlist.ProductListEvent;
import app.compose.callbacks.ProductListScreen;
import text.TextInputValue;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionLambda(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        // Kind 0 loads the next page on the controller; every other kind sends a SearchTextChanged
        // event with a freshly built text value.
        switch (this.kind) {
            case 0:
                return BasePagedEpoxyController.loadMore((BasePagedEpoxyController) this.payload);
            default:
                ((ProductListScreen) this.payload).viewModel.onEvent(new ProductListEvent.SearchTextChanged(new TextInputValue(7, 0L, null)));

                return Unit.INSTANCE;
        }
    }
}
