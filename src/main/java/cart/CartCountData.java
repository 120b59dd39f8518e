package cart;

public final class CartCountData {
    public final int cartCount;
    public boolean isAllCartSelected;
    public boolean isSoldProductExist;
    public int totalProductCount;
    public int selectedProductCount;
    public int disableProductCount;
    public int todayProductCount;

    public CartCountData() {
        this(0);
    }

    /** Whether every product of the cart is ticked. */
    public final boolean isAllSelected() {
        return this.isAllCartSelected;
    }

    public final int getSelectedCount() {
        return this.selectedProductCount;
    }

    /** The products that can be ticked: all but the disabled ones. */
    public final int getSelectableCount() {
        return this.totalProductCount - this.disableProductCount;
    }

    public final int getCartItemCount() {
        return this.cartCount;
    }

    /**
     * The int argument is not used. The result always has cartCount 0, isAllCartSelected true, and
     * every other field zero or false.
     */
    public CartCountData(int i) {
        this(0, true, false, 0, 0, 0, 0);
    }

    public CartCountData(int i, boolean z, boolean z2, int i2, int i3, int i4, int i5) {
        this.cartCount = i;
        this.isAllCartSelected = z;
        this.isSoldProductExist = z2;
        this.totalProductCount = i2;
        this.selectedProductCount = i3;
        this.disableProductCount = i4;
        this.todayProductCount = i5;
    }

    /**
     * Bit 1 of the mask keeps the existing cartCount and bit 2 keeps isAllCartSelected. The other
     * fields are always copied. Example: mask 1 with z=false keeps cartCount and clears
     * isAllCartSelected.
     */
    public static CartCountData copy$default(CartCountData cartCountData, int i, boolean z, int i2) {
        int i3 = (i2 & 1) != 0 ? cartCountData.cartCount : i;
        boolean z2 = (i2 & 2) != 0 ? cartCountData.isAllCartSelected : z;
        boolean z3 = cartCountData.isSoldProductExist;
        int i4 = cartCountData.totalProductCount;
        int i5 = cartCountData.selectedProductCount;
        int i6 = cartCountData.disableProductCount;
        int i7 = cartCountData.todayProductCount;
        cartCountData.getClass();
        return new CartCountData(i3, z2, z3, i4, i5, i6, i7);
    }

    /**
     * Copies every field; mask 3 keeps cartCount and isAllCartSelected.
     */
    public final CartCountData copy() {
        return copy$default(this, 0, false, 3);
    }

    /**
     * Copies every field but isAllCartSelected, which becomes the given value; mask 1 keeps
     * cartCount.
     */
    public final CartCountData copy(boolean isAllCartSelected) {
        return copy$default(this, 0, isAllCartSelected, 1);
    }

    /**
     * Copies every field but cartCount, which becomes the given value; mask 2 keeps
     * isAllCartSelected.
     */
    public final CartCountData copy(int cartCount) {
        return copy$default(this, cartCount, false, 2);
    }

    @Override
    public final boolean equals(Object obj) {
        // All seven fields take part in equality, matching the fields folded into hashCode.
        if (this != obj) {
            if (!(obj instanceof CartCountData)) {
                return false;
            }
            CartCountData cartCountData = (CartCountData) obj;
            if (this.cartCount != cartCountData.cartCount || this.isAllCartSelected != cartCountData.isAllCartSelected || this.isSoldProductExist != cartCountData.isSoldProductExist || this.totalProductCount != cartCountData.totalProductCount || this.selectedProductCount != cartCountData.selectedProductCount || this.disableProductCount != cartCountData.disableProductCount || this.todayProductCount != cartCountData.todayProductCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, the values Boolean.hashCode uses, and each field is
        // folded with a factor of 31.
        return (((((((((((this.cartCount * 31) + (this.isAllCartSelected ? 1231 : 1237)) * 31) + (this.isSoldProductExist ? 1231 : 1237)) * 31) + this.totalProductCount) * 31) + this.selectedProductCount) * 31) + this.disableProductCount) * 31) + this.todayProductCount;
    }

    @Override
    public final String toString() {
        boolean z = this.isAllCartSelected;
        boolean z2 = this.isSoldProductExist;
        int i = this.totalProductCount;
        int i2 = this.selectedProductCount;
        int i3 = this.disableProductCount;
        int i4 = this.todayProductCount;
        StringBuilder sb = new StringBuilder("CartCountData(cartCount=");
        sb.append(this.cartCount);
        sb.append(", isAllCartSelected=");
        sb.append(z);
        sb.append(", isSoldProductExist=");
        sb.append(z2);
        sb.append(", totalProductCount=");
        sb.append(i);
        sb.append(", selectedProductCount=");
        sb.append(i2).append(", disableProductCount=").append(i3).append(", todayProductCount=");
        return sb.append(i4).append(")").toString();
    }
}
