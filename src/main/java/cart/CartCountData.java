/*
 * Holds the cart's count figures as a value with field-wise equality, hashing and a string form:
 * the cart count, the all-selected and sold-product flags, and the total, selected, disabled and
 * today product counts. cartCount is the only final field. The copy overloads build new instances
 * through copy$default, whose bit mask decides which of its two variable arguments replace the
 * source's values.
 */
package cart;

public final class CartCountData {
    /**
     * Because this is the only final field, changing it takes one of the copy overloads, which
     * return a new instance.
     */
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
        // Example: 10 products with 3 disabled give 7. The result is not clamped, so more disabled
        // than total products gives a negative count.
        return this.totalProductCount - this.disableProductCount;
    }

    public final int getCartItemCount() {
        return this.cartCount;
    }

    /**
     * The argument is ignored. The result has cartCount 0, isAllCartSelected true,
     * isSoldProductExist false and every product count 0, which is also what the no-argument
     * constructor yields.
     */
    public CartCountData(int unused) {
        this(0, true, false, 0, 0, 0, 0);
    }

    public CartCountData(int cartCount, boolean isAllCartSelected, boolean isSoldProductExist, int totalProductCount, int selectedProductCount, int disableProductCount, int todayProductCount) {
        this.cartCount = cartCount;
        this.isAllCartSelected = isAllCartSelected;
        this.isSoldProductExist = isSoldProductExist;
        this.totalProductCount = totalProductCount;
        this.selectedProductCount = selectedProductCount;
        this.disableProductCount = disableProductCount;
        this.todayProductCount = todayProductCount;
    }

    /**
     * Bit 1 of the mask keeps the existing cartCount and bit 2 keeps isAllCartSelected. The other
     * fields are always copied. Example: mask 1 with newIsAllCartSelected=false keeps cartCount and clears
     * isAllCartSelected.
     */
    public static CartCountData copy$default(CartCountData source, int newCartCount, boolean newIsAllCartSelected, int mask) {
        // Example: copy(5) passes mask 2, so cartCount becomes 5 while isAllCartSelected comes
        // from the source.
        int cartCount = (mask & 1) != 0 ? source.cartCount : newCartCount;
        boolean isAllCartSelected = (mask & 2) != 0 ? source.isAllCartSelected : newIsAllCartSelected;
        boolean isSoldProductExist = source.isSoldProductExist;
        int totalProductCount = source.totalProductCount;
        int selectedProductCount = source.selectedProductCount;
        int disableProductCount = source.disableProductCount;
        int todayProductCount = source.todayProductCount;
        source.getClass();
        return new CartCountData(cartCount, isAllCartSelected, isSoldProductExist, totalProductCount, selectedProductCount, disableProductCount, todayProductCount);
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
        // Identity returns true at once; otherwise the other object must be a CartCountData with
        // all seven fields matching.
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
        // Each step multiplies the running total by 31 and adds the next field in declaration
        // order. Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does, so equal
        // instances hash equally. Example: for the default instance, the first two terms give
        // (0*31 + 1231)*31 = 38161.
        return (((((((((((this.cartCount * 31) + (this.isAllCartSelected ? 1231 : 1237)) * 31) + (this.isSoldProductExist ? 1231 : 1237)) * 31) + this.totalProductCount) * 31) + this.selectedProductCount) * 31) + this.disableProductCount) * 31) + this.todayProductCount;
    }

    @Override
    public final String toString() {
        // The output lists all seven fields in declaration order, for example
        // "CartCountData(cartCount=0, isAllCartSelected=true, isSoldProductExist=false,
        // totalProductCount=0, selectedProductCount=0, disableProductCount=0,
        // todayProductCount=0)" for the default instance.
        boolean isAllCartSelected = this.isAllCartSelected;
        boolean isSoldProductExist = this.isSoldProductExist;
        int totalProductCount = this.totalProductCount;
        int selectedProductCount = this.selectedProductCount;
        int disableProductCount = this.disableProductCount;
        int todayProductCount = this.todayProductCount;
        StringBuilder sb = new StringBuilder("CartCountData(cartCount=");
        sb.append(this.cartCount);
        sb.append(", isAllCartSelected=");
        sb.append(isAllCartSelected);
        sb.append(", isSoldProductExist=");
        sb.append(isSoldProductExist);
        sb.append(", totalProductCount=");
        sb.append(totalProductCount);
        sb.append(", selectedProductCount=");
        sb.append(selectedProductCount).append(", disableProductCount=").append(disableProductCount).append(", todayProductCount=");
        return sb.append(todayProductCount).append(")").toString();
    }
}
