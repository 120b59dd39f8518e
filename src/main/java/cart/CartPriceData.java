/*
 * Holds six cart amounts as doubles: the total, original total, delivery and discount figures. It
 * provides field-wise equality, hashing and a string form. copy() and copy$default return a new
 * instance whose fields all equal the source's.
 */
package cart;

public final class CartPriceData {
    public double totalPrice;
    public double totalOriginalPrice;
    public double deliveryPrice;
    public double sellerDiscountPrice;
    public double newDiscountPrice;
    public double totalDiscountPrice;

    /**
     * Delegates through the int constructor, so every amount starts at 0.0.
     */
    public CartPriceData() {
        this(0);
    }

    public CartPriceData(double totalPrice, double totalOriginalPrice, double deliveryPrice, double sellerDiscountPrice, double newDiscountPrice, double totalDiscountPrice) {
        this.totalPrice = totalPrice;
        this.totalOriginalPrice = totalOriginalPrice;
        this.deliveryPrice = deliveryPrice;
        this.sellerDiscountPrice = sellerDiscountPrice;
        this.newDiscountPrice = newDiscountPrice;
        this.totalDiscountPrice = totalDiscountPrice;
    }

    /**
     * The argument is ignored; every amount becomes 0.0.
     */
    public CartPriceData(int unused) {
        this(0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
    }

    public static CartPriceData copy$default(CartPriceData source) {
        double totalPrice = source.totalPrice;
        double totalOriginalPrice = source.totalOriginalPrice;
        double deliveryPrice = source.deliveryPrice;
        double sellerDiscountPrice = source.sellerDiscountPrice;
        double newDiscountPrice = source.newDiscountPrice;
        double totalDiscountPrice = source.totalDiscountPrice;
        source.getClass();
        return new CartPriceData(totalPrice, totalOriginalPrice, deliveryPrice, sellerDiscountPrice, newDiscountPrice, totalDiscountPrice);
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
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // hashCode works from the same bit patterns, so equal instances hash equally.
        return Double.compare(this.totalPrice, cartPriceData.totalPrice) == 0 && Double.compare(this.totalOriginalPrice, cartPriceData.totalOriginalPrice) == 0 && Double.compare(this.deliveryPrice, cartPriceData.deliveryPrice) == 0 && Double.compare(this.sellerDiscountPrice, cartPriceData.sellerDiscountPrice) == 0 && Double.compare(this.newDiscountPrice, cartPriceData.newDiscountPrice) == 0 && Double.compare(this.totalDiscountPrice, cartPriceData.totalDiscountPrice) == 0;
    }

    @Override
    public final int hashCode() {
        long totalPriceBits = Double.doubleToLongBits(this.totalPrice);
        // Each amount's 64-bit pattern is folded to an int by xoring its high and low halves, as
        // Double.hashCode does. The folded values are then combined by multiplying by 31 and
        // adding, in declaration order. Example: 0.0 has all bits clear, so the default instance
        // hashes to 0, while -0.0 in any field changes the hash.
        int totalPriceHash = ((int) (totalPriceBits ^ (totalPriceBits >>> 32))) * 31;
        long totalOriginalPriceBits = Double.doubleToLongBits(this.totalOriginalPrice);
        int totalOriginalPriceHash = (totalPriceHash + ((int) (totalOriginalPriceBits ^ (totalOriginalPriceBits >>> 32)))) * 31;
        long deliveryPriceBits = Double.doubleToLongBits(this.deliveryPrice);
        int deliveryPriceHash = (totalOriginalPriceHash + ((int) (deliveryPriceBits ^ (deliveryPriceBits >>> 32)))) * 31;
        long sellerDiscountPriceBits = Double.doubleToLongBits(this.sellerDiscountPrice);
        int sellerDiscountPriceHash = (deliveryPriceHash + ((int) (sellerDiscountPriceBits ^ (sellerDiscountPriceBits >>> 32)))) * 31;
        long newDiscountPriceBits = Double.doubleToLongBits(this.newDiscountPrice);
        int newDiscountPriceHash = (sellerDiscountPriceHash + ((int) (newDiscountPriceBits ^ (newDiscountPriceBits >>> 32)))) * 31;
        long totalDiscountPriceBits = Double.doubleToLongBits(this.totalDiscountPrice);
        return newDiscountPriceHash + ((int) (totalDiscountPriceBits ^ (totalDiscountPriceBits >>> 32)));
    }

    @Override
    public final String toString() {
        // Amounts print through string concatenation, so the default instance shows totalPrice=0.0
        // and so on for each field.
        return "CartPriceData(totalPrice=" + this.totalPrice + ", totalOriginalPrice=" + this.totalOriginalPrice + ", deliveryPrice=" + this.deliveryPrice + ", sellerDiscountPrice=" + this.sellerDiscountPrice + ", newDiscountPrice=" + this.newDiscountPrice + ", totalDiscountPrice=" + this.totalDiscountPrice + ")";
    }
}
