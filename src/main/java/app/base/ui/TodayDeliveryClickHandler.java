/*
 * A one-argument callback on a fragment, with its branch chosen by kind. Kind 0 passes a Boolean
 * to BaseFragment.onLoadDataChanged. Any other kind re-binds a product fragment's delivery info
 * layout when handed a today-delivery bean.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

public final class TodayDeliveryClickHandler implements Function1 {
    public final int kind;
    public final BaseFragment target;

    /**
     * Takes the target first and the kind second, the reverse of the other kind-based callbacks
     * here.
     */
    public TodayDeliveryClickHandler(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value must be a Boolean, or the cast throws ClassCastException.
                BaseFragment.onLoadDataChanged(this.target, (Boolean) value); return Unit.INSTANCE;
            default: {
                // Requires the target to be a ProductFragment2.
                ProductFragment2 fragment = (ProductFragment2) this.target;
                TextsData.DataEntity.TodayDeliveryBean bean = (TextsData.DataEntity.TodayDeliveryBean) value;
                // The value must be a TodayDeliveryBean or the cast throws. bindDeliveryInfoLayout takes
                // no argument.
                fragment.bindDeliveryInfoLayout();
                return Unit.INSTANCE;
            }
        }
    }
}
