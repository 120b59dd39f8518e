/*
 * Immutable value holding a label, an integer price and an event name, with equality, hashing and
 * toString over all three fields.
 */
package app.compose.filter;

public final class PriceButtonText {

    public final String text;

    public final int price;

    public final String firebaseEventName;

    public PriceButtonText(String text, int price, String firebaseEventName) {
        this.text = text;
        this.price = price;
        this.firebaseEventName = firebaseEventName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceButtonText) {
                PriceButtonText priceButtonText = (PriceButtonText) obj;
                // All three fields must match: the two strings are compared with equals and price
                // with ==.
                if (this.text.equals(priceButtonText.text) && this.price == priceButtonText.price && this.firebaseEventName.equals(priceButtonText.firebaseEventName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (text.hashCode() * 31 + price) * 31 + firebaseEventName.hashCode(). For
        // example, a text hash of 1, price 5 and name hash 2 give (31 + 5) * 31 + 2 = 1118.
        return this.firebaseEventName.hashCode() + (((this.text.hashCode() * 31) + this.price) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PriceButtonText(text=");
        sb.append(this.text);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", firebaseEventName=");
        // The builder, the event name and the closing ")" are handed together to z.z_2.a, whose
        // result is returned.
        return z.z_2.a(sb, this.firebaseEventName, ")");
    }
}
