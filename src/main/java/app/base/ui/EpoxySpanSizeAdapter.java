/*
 * A span-size callback for an Epoxy grid. It forwards each spanCount, position and itemCount query
 * to one of two static helpers chosen by kind and returns the span that helper computes.
 */
package app.base.ui;

import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController;
import kr.co.fenlerex.core.base.BaseEpoxyController;

public final class EpoxySpanSizeAdapter implements com.airbnb.epoxy.q_2.b_2 {
    public final int kind;
    public final BaseEpoxyController controller;

    public EpoxySpanSizeAdapter(BaseEpoxyController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final int b(int spanCount, int position, int itemCount) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses the progress span helper. Every other kind requires the controller
                // to be a ReviewFilterBottomDialogController, or the cast throws.
                return BaseEpoxyController.progressSpanSize(this.controller, spanCount, position, itemCount);
            default:
                return ReviewFilterBottomDialogController.defaultSpanForFirstSection((ReviewFilterBottomDialogController) this.controller, spanCount, position, itemCount);
        }
    }
}
