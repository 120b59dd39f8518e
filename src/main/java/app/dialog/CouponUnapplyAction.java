/*
 * Kind 0 confirms a TitlePopupImageDialog by sending isResult true and dismissing it. Any other
 * kind, on the cart screen, logs a coupon_unapplied event and goes to the order screen with the
 * selected products.
 */
package app.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationEvent2;
import androidx.core.os.BundleKt;
import cart.CartScreen;

public final class CouponUnapplyAction implements Function0 {
   public final int kind;
   public final Object target;

   public CouponUnapplyAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            TitlePopupImageDialog dialog = (TitlePopupImageDialog) this.target;
            dialog.sendResult(BundleKt.bundleOf(new Pair<>("isResult", Boolean.TRUE)));
            dialog.dismiss();
            return Unit.INSTANCE;
         }
         default: {
            CartScreen screen = (CartScreen) this.target;
            screen.getTracker().analytics.logEvent(null, "coupon_unapplied");
            // Passing null for the coupon data is what sets this path apart from
            // CouponApplyAction, which passes the view model's order coupons.
            new NavigationEvent2.GoToOrderFromCartFragmentEvent(screen.getViewModel().cartState.selectProductList, null).navigate();
            return Unit.INSTANCE;
         }
      }
   }
}
