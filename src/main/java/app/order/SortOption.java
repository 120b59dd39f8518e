/*
 * Sort choices for the order screen, each pairing a request key with a display label. The two
 * subclasses each expose a shared INSTANCE, and no equals is overridden, so instances compare by
 * identity.
 */
package app.order;

public abstract class SortOption {
    public final String key;
    public final String label;

    public SortOption(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static final class LowPrice extends SortOption {
        /**
         * Uses key "low-price".
         */
        public static final SortOption.LowPrice INSTANCE = new SortOption.LowPrice("low-price", "낮은 가격순");

        public LowPrice(String key, String label) {
            super(key, label);
        }
    }

    public static final class Latest extends SortOption {
        /**
         * Uses key "reg", which is not the same text as its class name.
         */
        public static final SortOption.Latest INSTANCE = new SortOption.Latest("reg", "최신순");

        public Latest(String key, String label) {
            super(key, label);
        }
    }
}
