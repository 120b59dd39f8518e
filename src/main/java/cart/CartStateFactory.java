/*
 * Snapshots the cart's guest-purchase state as a GuestOrderButtonEvent. The purchase-possible flag
 * and the selected products come from the view model's cartState. The current coupon and price
 * data are read from its state flow.
 */
package cart;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CartStateFactory implements Function0 {
    public final CartViewModel viewModel;

    public CartStateFactory(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
    }

    @Override
    public final Object invoke() {
        CartViewModel cartViewModel = this.viewModel;
        CartOtherData cartOtherData = cartViewModel.cartState;
        boolean isPurchasePossible = cartOtherData.isPurchasePossible;
        java.util.ArrayList list = cartOtherData.selectProductList;
        CartState cartState = cartViewModel.getStateFlow();
        // BundleResultHandler reads the selected products back from this event through
        // getSelectProductList.
        return new CartEvent.PurchaseEvent.GuestOrderButtonEvent(
                isPurchasePossible,
                list,
                cartState.cartCouponData.getValue(cartViewModel),
                cartState.cartPriceData.getValue(cartViewModel)
        );
    }
}
