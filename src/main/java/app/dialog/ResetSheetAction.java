/*
 * Kind 0 reports a close to the bottom sheet's listener, if one is set. Any other kind sends the
 * cart view model the action that clears the coupon.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import cart.CartAction;
import cart.CartScreen;

public final class ResetSheetAction implements Function0 {
   public final int kind;
   public final Object target;

   public ResetSheetAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            BottomSheetFragment.Callback listener = ((BottomSheetFragment) this.target).listener;
            if (listener != null) {
               listener.onClose();
            }
            return Unit.INSTANCE;
         }
         default:
            ((CartScreen) this.target).viewModel.sendEvent(CartAction.CouponAction.ClearCouponAction.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
