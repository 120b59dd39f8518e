/*
 * Holds three coupon flags for the cart as a value with field-wise equality and hashing. Its
 * string form also prints a constant isTotalPriceAnimated=false. copy() goes through copy$default,
 * whose mask bit 4 decides whether isAppliedCoupon is kept from the source or reset to false.
 */
package cart;

public final class CartCouponData {
    public boolean isHaveProductCoupon;
    public boolean isHaveAvailableCoupon;
    public boolean isAppliedCoupon;

    /**
     * All three flags start false.
     */
    public CartCouponData() {
        this(false, false, false);
    }

    public CartCouponData(boolean isHaveProductCoupon, boolean isHaveAvailableCoupon, boolean isAppliedCoupon) {
        this.isHaveProductCoupon = isHaveProductCoupon;
        this.isHaveAvailableCoupon = isHaveAvailableCoupon;
        this.isAppliedCoupon = isAppliedCoupon;
    }

    /**
     * The first two flags are always copied. Without bit 4 in the mask, isAppliedCoupon becomes
     * false. Example: mask 0 on an instance with all flags true gives true, true, false.
     */
    public static CartCouponData copy$default(CartCouponData source, int mask) {
        boolean isHaveProductCoupon = source.isHaveProductCoupon;
        boolean isHaveAvailableCoupon = source.isHaveAvailableCoupon;
        boolean isAppliedCoupon = (mask & 4) != 0 ? source.isAppliedCoupon : false;
        source.getClass();
        return new CartCouponData(isHaveProductCoupon, isHaveAvailableCoupon, isAppliedCoupon);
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
        // Equality covers only the three stored flags.
        return this.isHaveProductCoupon == cartCouponData.isHaveProductCoupon && this.isHaveAvailableCoupon == cartCouponData.isHaveAvailableCoupon && this.isAppliedCoupon == cartCouponData.isAppliedCoupon;
    }

    /**
     * Booleans hash to 1231 or 1237, as in Boolean.hashCode. Example: all flags false gives
     * ((1237*31+1237)*31+1237)*31+1237 = 38079808.
     */
    @Override
    public final int hashCode() {
        // The trailing 1237 is the hash of the always-false isTotalPriceAnimated
        return (((((this.isHaveProductCoupon ? 1231 : 1237) * 31) + (this.isHaveAvailableCoupon ? 1231 : 1237)) * 31) + (this.isAppliedCoupon ? 1231 : 1237)) * 31 + 1237;
    }

    @Override
    public final String toString() {
        // For all flags false the result is "CartCouponData(isHaveProductCoupon=false,
        // isHaveAvailableCoupon=false, isAppliedCoupon=false, isTotalPriceAnimated=false)".
        boolean isHaveProductCoupon = this.isHaveProductCoupon;
        boolean isHaveAvailableCoupon = this.isHaveAvailableCoupon;
        boolean isAppliedCoupon = this.isAppliedCoupon;
        StringBuilder sb = new StringBuilder("CartCouponData(isHaveProductCoupon=");
        sb.append(isHaveProductCoupon);
        sb.append(", isHaveAvailableCoupon=");
        sb.append(isHaveAvailableCoupon);
        sb.append(", isAppliedCoupon=");
        return sb.append(isAppliedCoupon).append(", isTotalPriceAnimated=false)").toString();
    }
}
