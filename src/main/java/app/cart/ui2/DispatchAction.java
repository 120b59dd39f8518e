/*
 * Zero-argument action that picks its target's type by kind. Kind 0 casts the target to
 * CouponApplyAction and invokes it; any other kind casts it to ProductFragment2 and calls
 * openDeliveryWrite. A target whose type doesn't match its kind throws ClassCastException, and the
 * result is always Unit.
 */
package app.cart.ui2;

import app.dialog.CouponApplyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

final public class DispatchAction implements Function0 {
  public final int kind;
  public final Object target;


  public DispatchAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0: {
        CouponApplyAction action = (CouponApplyAction) this.target;
        action.invoke();
        return Unit.INSTANCE;
      }
      default: {
        ProductFragment2 fragment = (ProductFragment2) this.target;
        fragment.openDeliveryWrite();
        return Unit.INSTANCE;
      }
    }
  }
}
