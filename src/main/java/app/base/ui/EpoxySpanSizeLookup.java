/*
 * A span-size callback that hands every query to BaseEpoxyController.retryErrorSpanSize. The
 * controller is stored as Object and cast on each call, so it must be a BaseEpoxyController.
 */
package app.base.ui;

import kr.co.fenlerex.core.base.BaseEpoxyController;

public final class EpoxySpanSizeLookup implements com.airbnb.epoxy.q_2.b_2 {
    public final Object controller;

    public EpoxySpanSizeLookup(Object controller) {
        this.controller = controller;
    }

    @Override
    public int b(int spanCount, int position, int itemCount) {
        return BaseEpoxyController.retryErrorSpanSize((BaseEpoxyController) this.controller, spanCount, position, itemCount);
    }
}
