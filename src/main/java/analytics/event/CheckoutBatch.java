/*
 * An EventBatch whose nested CartItem holds each item's id, price, quantity and property map,
 * which EventBatch writes into an items array.
 */
package analytics.event;

public final class CheckoutBatch extends EventBatch
{
    public static final class CartItem
    {
        public String itemId;
        public Double price;
        public int quantity;
        public Object properties;

        public CartItem()
        {
            throw new NullPointerException();
        }

        public CartItem(int ignored)
        {
        }
    }
}
