/*
 * Three actions share one Function0. Kind 0 answers a TwoButtonDialog with isResult false and
 * closes it, kind 1 runs a wrapped Function0, and any other kind creates the controller for the
 * coupon-available-product fragment.
 */
package app.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import bundles.AppBundles;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductController;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment;

public final class CouponProductControllerFactory implements Function0 {
   public final int kind;
   public final Object target;

   public CouponProductControllerFactory(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            TwoButtonDialog dialog = (TwoButtonDialog) this.target;
            dialog.sendResult(AppBundles.bundleOf(new Pair<>("isResult", Boolean.FALSE)));
            dialog.dismiss();
            return Unit.INSTANCE;
         }
         case 1:
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
         default: {
            CouponAvailableProductFragment fragment = (CouponAvailableProductFragment) this.target;
            // The controller is built from the fragment's view model, set as the fragment's base
            // controller and also returned, so the caller and the fragment hold the same instance.
            CouponAvailableProductController controller = new CouponAvailableProductController(fragment.getViewModel());
            fragment.setBaseController(controller);
            return controller;
         }
      }
   }
}
