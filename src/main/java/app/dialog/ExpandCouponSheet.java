/*
 * Kind 0 closes a PopupImageDialogFragment with all three close flags false. Any other kind asks
 * the coupon pager's view model to expand its bottom sheet.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerScreen;
import sheet.SheetValue;

public final class ExpandCouponSheet implements Function0 {
   public final int kind;
   public final Object target;

   public ExpandCouponSheet(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((PopupImageDialogFragment) this.target).close(false, false, false);
            return Unit.INSTANCE;
         default:
            ((CouponPagerScreen) this.target).viewModel
                  .sendEvent(new CouponPagerComposeEvent.BottomSheetStateEvent(SheetValue.Expanded));
            return Unit.INSTANCE;
      }
   }
}
