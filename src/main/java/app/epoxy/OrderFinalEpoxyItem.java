/*
 * Epoxy model for the order summary layout, carrying eight double amount fields from itemTotal to
 * totalPayment. equals and hashCode cover all eight in the same order, so a change in any amount
 * makes the model differ for the diff. The controller hook d calls the parent's d and then e. The
 * two position hooks pass a fixed message with the position to w.
 */
package app.epoxy;

import com.brandicorp.brandi3.R;

public final class OrderFinalEpoxyItem extends PriceSummaryModel_
    implements com.airbnb.epoxy.GeneratedModel<OrderFinalHolder> {
  @Override
  public final int k() {
    return R.layout.epoxy_item_order_final;
  }

  @Override
  public final void v(OrderFinalHolder holder) {
    super.v(holder);
  }

  @Override
  public final void z(OrderFinalHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void t(float visibleTop, float VisibleWidth, int visibleTopPx, int VisibleWidthPx,
      OrderFinalHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void u(int visibilityState, OrderFinalHolder holder) {
    // Intentionally empty.
  }

  @Override
  public final void d(com.airbnb.epoxy.EpoxyController controller) {
    super.d(controller);
    e(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderFinalEpoxyItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderFinalEpoxyItem that = (OrderFinalEpoxyItem) o;
    // Uses Double.compare, not ==, so NaN matches NaN and 0.0 differs from -0.0, in step with
    // doubleToLongBits in hashCode.
    if (Double.compare(that.itemTotal, itemTotal) != 0) {
      return false;
    }
    if (Double.compare(that.originalTotal, originalTotal) != 0) {
      return false;
    }
    if (Double.compare(that.shippingFee, shippingFee) != 0) {
      return false;
    }
    if (Double.compare(that.couponDiscount, couponDiscount) != 0) {
      return false;
    }
    if (Double.compare(that.pointDiscount, pointDiscount) != 0) {
      return false;
    }
    if (Double.compare(that.promotionDiscount, promotionDiscount) != 0) {
      return false;
    }
    if (Double.compare(that.memberDiscount, memberDiscount) != 0) {
      return false;
    }
    if (Double.compare(that.totalPayment, totalPayment) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151;
    long temp;
    // Each amount is folded from 64 to 32 bits by XOR of its high and low halves, as
    // Double.hashCode does. Example: 1.0 has bits 0x3FF0000000000000, so it contributes 0x3FF00000
    // = 1072693248, while 0.0 contributes 0.
    temp = Double.doubleToLongBits(itemTotal);
    _result += (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(originalTotal);
    // Overflow in these int multiplies wraps, but the hash stays the same across calls for the
    // same amounts.
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(shippingFee);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(couponDiscount);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(pointDiscount);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(promotionDiscount);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(memberDiscount);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(totalPayment);
    _result = 31 * _result + (int) (temp ^ (temp >>> 32));
    return _result;
  }

  @Override
  public final String toString() {
    return "OrderFinalEpoxyItem_{"
        + "totalPrice=" + itemTotal
        + ", productPrice=" + originalTotal
        + ", deliveryPrice=" + shippingFee
        + ", couponPrice=" + couponDiscount
        + ", pointPrice=" + pointDiscount
        + ", sellerDiscountPrice=" + promotionDiscount
        + ", newDiscountPrice=" + memberDiscount
        + ", expectedPaymentAmount=" + totalPayment
        + "}"
        + super.toString();
  }

  @Override
  public final void a(int position, OrderFinalHolder holder) {
    // Both position hooks only forward a fixed message and the position to w; the holder is not
    // read.
    w(position, "The model was changed during the bind call.");
  }

  @Override
  public final void c(int position, OrderFinalHolder holder) {
    w(position, "The model was changed between being added to the controller and being bound.");
  }
}
