package cart;

public final class CartCouponData {
    public boolean isHaveProductCoupon;
    public boolean isHaveAvailableCoupon;
    public boolean isAppliedCoupon;

    public CartCouponData() {
        this(false, false, false);
    }

    public CartCouponData(boolean z, boolean z2, boolean z3) {
        this.isHaveProductCoupon = z;
        this.isHaveAvailableCoupon = z2;
        this.isAppliedCoupon = z3;
    }

    /**
     * Only bit 4 of the mask matters. If it is set, isAppliedCoupon is kept; if it is clear,
     * isAppliedCoupon is always reset to false. The other two flags are always copied.
     */
    public static CartCouponData copy$default(CartCouponData cartCouponData, int i) {
        boolean z = cartCouponData.isHaveProductCoupon;
        boolean z2 = cartCouponData.isHaveAvailableCoupon;
        boolean z3 = (i & 4) != 0 ? cartCouponData.isAppliedCoupon : false;
        cartCouponData.getClass();
        return new CartCouponData(z, z2, z3);
    }

    /**
     * Copies every flag; mask 4 keeps isAppliedCoupon.
     */
    public final CartCouponData copy() {
        return copy$default(this, 4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartCouponData)) {
            return false;
        }
        CartCouponData cartCouponData = (CartCouponData) obj;
        // Only the three stored flags are compared.
        return this.isHaveProductCoupon == cartCouponData.isHaveProductCoupon && this.isHaveAvailableCoupon == cartCouponData.isHaveAvailableCoupon && this.isAppliedCoupon == cartCouponData.isAppliedCoupon;
    }

    @Override
    public final int hashCode() {
        // The trailing 1237 is the hash of the always-false isTotalPriceAnimated
        return (((((this.isHaveProductCoupon ? 1231 : 1237) * 31) + (this.isHaveAvailableCoupon ? 1231 : 1237)) * 31) + (this.isAppliedCoupon ? 1231 : 1237)) * 31 + 1237;
    }

    @Override
    public final String toString() {
        boolean z = this.isHaveProductCoupon;
        boolean z2 = this.isHaveAvailableCoupon;
        boolean z3 = this.isAppliedCoupon;
        StringBuilder sb = new StringBuilder("CartCouponData(isHaveProductCoupon=");
        sb.append(z);
        sb.append(", isHaveAvailableCoupon=");
        sb.append(z2);
        sb.append(", isAppliedCoupon=");
        // The text always reports isTotalPriceAnimated=false, matching the constant folded into
        // hashCode.
        return sb.append(z3).append(", isTotalPriceAnimated=false)").toString();
    }
}
