/*
 * Epoxy model for the order discount row, where the user enters points to use against the price
 * next to coupon discount data. Epoxy's diff relies on equals and hashCode to decide when to
 * rebind. They compare the point and coupon numbers, the typed input text, the flags and
 * pointState by value. The usage cache and both listeners are checked only by whether they are
 * null. The remaining overrides add bind-time validation and name the layout.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class OrderDiscountEpoxyItem extends PointUsageModel implements GeneratedModel<OrderDiscountHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final OrderDiscountHolder holder) {
    }

    @Override
    public final void unbind(final OrderDiscountHolder holder) {
        super.unbind((OrderDiscountHolder) holder);
    }

    @Override
    public final void handlePostBind(final OrderDiscountHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final OrderDiscountHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDiscountEpoxyItem) || !super.equals(o)) {
            return false;
        }
        OrderDiscountEpoxyItem that = (OrderDiscountEpoxyItem) o;
        // The usage cache counts only as set or null, while userPoint must match exactly.
        if ((this.usageCache == null) != (that.usageCache == null) || this.userPoint != that.userPoint) {
            return false;
        }
        String inputText = this.inputText;
        // Null-safe input text check: null equals only null. Otherwise the strings must be
        // identical, so "100" and "100 " differ.
        if (inputText == null ? that.inputText != null : !inputText.equals(that.inputText)) {
            return false;
        }
        // Double.compare is used for the doubles, so NaN equals NaN while 0.0 and -0.0 differ.
        // This matches the doubleToLongBits hashing below.
        if (this.discountRate != that.discountRate || Double.compare(that.price, this.price) != 0 || Double.compare(that.maxDiscount, this.maxDiscount) != 0 || Double.compare(that.appliedDiscount, this.appliedDiscount) != 0 || this.enabled != that.enabled || this.pointState != that.pointState || (this.pointChangeListener == null) != (that.pointChangeListener == null)) {
            return false;
        }
        return (this.maxCouponClickListener == null) == (that.maxCouponClickListener == null);
    }

    @Override
    public final int hashCode() {
        // The usage cache adds 1 when set and 0 when null, matching equals.
        int result = (28629151 * super.hashCode()) + (this.usageCache != null ? 1 : 0);
        int result2 = (31 * result) + this.userPoint;
        String inputText = this.inputText;
        int result3 = result2 * 31;
        int i = 0;
        int result4 = ((result3 + (inputText != null ? inputText.hashCode() : 0)) * 31) + this.discountRate;
        // Each double is folded from its 64-bit pattern into an int by XOR-ing the upper and lower
        // halves. For example, a price of 0.0 has bits 0 and adds 0.
        long temp2 = Double.doubleToLongBits(this.price);
        int result5 = ((result4 * 31) + ((int) (temp2 ^ (temp2 >>> 32)))) * 31;
        long temp3 = Double.doubleToLongBits(this.maxDiscount);
        int result6 = result5 + ((int) (temp3 ^ (temp3 >>> 32)));
        long temp4 = Double.doubleToLongBits(this.appliedDiscount);
        // Adds the appliedDiscount fold, then enabled as 1 or 0, then pointState. Each step
        // multiplies the result by 31 first. Int overflow wraps, which does not matter for
        // hashing.
        int result7 = (((((result6 * 31) + ((int) (temp4 ^ (temp4 >>> 32)))) * 31) + (this.enabled ? 1 : 0)) * 31) + this.pointState;
        int i2 = result7 * 31;
        // i stays 0 unless pointChangeListener is set, so the listener adds only 1 or 0.
        if (this.pointChangeListener != null) {
            i = 1;
        }
        int result8 = i2 + i;
        return (result8 * 31) + (this.maxCouponClickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_order_discount;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final OrderDiscountHolder holder) {
    }

    @Override
    public final String toString() {
        // Labels differ from the field names, for example usePoint prints inputText and
        // minUsableMyPoint prints pointState. Neither listener is printed.
        return "OrderDiscountEpoxyItem_{itemCache=" + this.usageCache + ", allPoint=" + this.userPoint + ", usePoint=" + this.inputText + ", maxPointRatio=" + this.discountRate + ", price=" + this.price + ", maxCouponDiscount=" + this.maxDiscount + ", couponDiscountPrice=" + this.appliedDiscount + ", isCouponExist=" + this.enabled + ", minUsableMyPoint=" + this.pointState + "}" + super.toString();
    }
}
