package cart;

public final class CartPriceData {
    public double totalPrice;
    public double totalOriginalPrice;
    public double deliveryPrice;
    public double sellerDiscountPrice;
    public double newDiscountPrice;
    public double totalDiscountPrice;

    public CartPriceData() {
        this(0);
    }

    public CartPriceData(double d, double d2, double d3, double d4, double d5, double d6) {
        this.totalPrice = d;
        this.totalOriginalPrice = d2;
        this.deliveryPrice = d3;
        this.sellerDiscountPrice = d4;
        this.newDiscountPrice = d5;
        this.totalDiscountPrice = d6;
    }

    /**
     * The int argument is not used, so every price starts at 0.0.
     */
    public CartPriceData(int i) {
        this(0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
    }

    /**
     * There is no mask, so every field is copied unchanged into a new instance.
     */
    public static CartPriceData copy$default(CartPriceData cartPriceData) {
        double d = cartPriceData.totalPrice;
        double d2 = cartPriceData.totalOriginalPrice;
        double d3 = cartPriceData.deliveryPrice;
        double d4 = cartPriceData.sellerDiscountPrice;
        double d5 = cartPriceData.newDiscountPrice;
        double d6 = cartPriceData.totalDiscountPrice;
        cartPriceData.getClass();
        return new CartPriceData(d, d2, d3, d4, d5, d6);
    }

    /**
     * Copies every field, as copy$default does.
     */
    public final CartPriceData copy() {
        return copy$default(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartPriceData)) {
            return false;
        }
        CartPriceData cartPriceData = (CartPriceData) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This stays
        // consistent with the bit-based hashCode.
        return Double.compare(this.totalPrice, cartPriceData.totalPrice) == 0 && Double.compare(this.totalOriginalPrice, cartPriceData.totalOriginalPrice) == 0 && Double.compare(this.deliveryPrice, cartPriceData.deliveryPrice) == 0 && Double.compare(this.sellerDiscountPrice, cartPriceData.sellerDiscountPrice) == 0 && Double.compare(this.newDiscountPrice, cartPriceData.newDiscountPrice) == 0 && Double.compare(this.totalDiscountPrice, cartPriceData.totalDiscountPrice) == 0;
    }

    @Override
    public final int hashCode() {
        // Each double is folded by XOR of its high and low 32 bits, as Double.hashCode does. An
        // all-0.0 instance hashes to 0.
        long doubleToLongBits = Double.doubleToLongBits(this.totalPrice);
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.totalOriginalPrice);
        int i2 = (i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.deliveryPrice);
        int i3 = (i2 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        long doubleToLongBits4 = Double.doubleToLongBits(this.sellerDiscountPrice);
        int i4 = (i3 + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31;
        long doubleToLongBits5 = Double.doubleToLongBits(this.newDiscountPrice);
        int i5 = (i4 + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31;
        long doubleToLongBits6 = Double.doubleToLongBits(this.totalDiscountPrice);
        return i5 + ((int) (doubleToLongBits6 ^ (doubleToLongBits6 >>> 32)));
    }

    @Override
    public final String toString() {
        return "CartPriceData(totalPrice=" + this.totalPrice + ", totalOriginalPrice=" + this.totalOriginalPrice + ", deliveryPrice=" + this.deliveryPrice + ", sellerDiscountPrice=" + this.sellerDiscountPrice + ", newDiscountPrice=" + this.newDiscountPrice + ", totalDiscountPrice=" + this.totalDiscountPrice + ")";
    }
}
