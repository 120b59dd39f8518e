/*
 * Kind 0 reads a TitlePopupImageDialog's parcelled data model from its arguments. Any other kind
 * applies a coupon from the cart screen: it logs a coupon_apply event, then navigates to the order
 * screen with the selected products and the order coupon data.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent2;
import cart.CartScreen;
import cart.CartViewModel;

public final class CouponApplyAction implements Function0 {
   public final int kind;
   public final Object target;

   public CouponApplyAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Bundle arguments = ((TitlePopupImageDialog) this.target).getArguments();
            return arguments != null
                  ? (TitlePopupImageDialog.TitlePopupImageData) arguments.getParcelable("dataModel")
                  : null;
         }
         default: {
            CartScreen screen = (CartScreen) this.target;
            screen.getTracker().analytics.logEvent(null, "coupon_apply");
            CartViewModel viewModel = screen.getViewModel();
            // The selection and coupon data are read when the action is invoked, not when it is
            // created.
            new NavigationEvent2.GoToOrderFromCartFragmentEvent(viewModel.cartState.selectProductList,
                  viewModel.getStateFlow().getOrderCouponsData().get(screen)).navigate();
            return Unit.INSTANCE;
         }
      }
   }
}
