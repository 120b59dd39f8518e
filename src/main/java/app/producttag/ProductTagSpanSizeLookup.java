/*
 * Span-size callback whose kind picks the rule: kind 0 uses
 * ProductTagListController.resolveSpanSize, any other kind uses
 * BaseEpoxyController.noItemSpanSize, each receiving the stored controller.
 */
package app.producttag;

import com.airbnb.epoxy.q_2;

import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListController;
import kr.co.fenlerex.core.base.BaseEpoxyController;

public final class ProductTagSpanSizeLookup implements q_2.b_2 {
    public final BaseEpoxyController controller;
    public final int kind;

    public ProductTagSpanSizeLookup(BaseEpoxyController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // com.airbnb.epoxy.q_2.b_2
    public final int b(int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the controller to be a ProductTagListController, otherwise the cast
                // throws; the three ints pass through unchanged.
                return ProductTagListController.resolveSpanSize((ProductTagListController) this.controller, i, i2, i3);
            default:
                return BaseEpoxyController.noItemSpanSize(this.controller, i, i2, i3);
        }
    }
}
