/*
 * No-argument callback whose behavior is chosen by kind. Kind 0 reads first as a FilterScreen and
 * second as a FilterCategory and sends a ResetFilter action. Any other kind reads them as an
 * OrderFragment and its order binding, and toggles the maximum-coupon state: it either applies the
 * current coupon selection or clears every chosen coupon.
 */
package app.callbacks3;

import kr.co.quavorix.brandi_app.databinding.ActivityOrderBinding;

import app.order2.OrderCouponSubViewModel;

import brandi.response.CouponModels;
import brandi.response.ProductPage;
import brandi.response.OrdersCouponsData;

import java.util.HashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

public final class SwitchedActionFunction implements Function0 {
    public final int kind;

    public final Object first;

    public final Object second;

    public SwitchedActionFunction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FilterScreen) this.first).getViewModel().sendAction(new FilterAction.ResetFilterAction.ResetFilter((FilterCategory) this.second));
                return Unit.INSTANCE;
            default: {
                OrderFragment fragment = (OrderFragment) this.first;
                ActivityOrderBinding binding = (ActivityOrderBinding) this.second;
                OrderCouponSubViewModel viewModel = fragment.getSecondaryViewModel();
                // The toggle button's current state picks the direction: unselected means turn max
                // coupons on, selected means turn them off. The button's own state is not changed
                // here.
                boolean selected = binding.ibtnMaxCouponToggle.isSelected();
                boolean select = !selected;
                if (!selected) {
                    OrdersCouponsData.DataBean selection = (OrdersCouponsData.DataBean) viewModel.getCouponSelectionLive().getValue();
                    // With no selection value yet, turning on does nothing.
                    if (selection != null)
                        viewModel.applyCouponSelection(select, selection);
                } else {
                    // Keep every product key but clear its chosen coupon
                    HashMap<ProductPage.CartData.CartProductGroup.CartProduct, CouponModels.Coupon> clearedMap = new HashMap<>();
                    // If the live map is null, the cleared map stays empty and an empty map is
                    // still published.
                    HashMap currentMap = (HashMap) viewModel.getCouponMapLive().getValue();
                    if (currentMap != null) {
                        Set keys = currentMap.keySet();
                        if (keys != null)
                            for (ProductPage.CartData.CartProductGroup.CartProduct product : (Set<ProductPage.CartData.CartProductGroup.CartProduct>) keys)
                                clearedMap.put(product, null);
                    }
                    // Reads came from getCouponMapLive, but the write goes to getCouponMap. For
                    // example, {A→c1, B→c2} becomes {A→null, B→null}.
                    viewModel.getCouponMap().setValue(clearedMap);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
