/*
 * Scroll requests as a set of subtypes implementing Tagged: no scroll, scroll to a given offset,
 * scroll to the end and scroll to the top.
 */
package app.base.ui;

public abstract class ScrollCommand implements Tagged {

    /**
     * Has no shared instance and no equals override, so each new ScrollNone is a distinct object
     * that compares by identity.
     */
    public static final class ScrollNone extends ScrollCommand {
    }

    public static final class ScrollToPosition extends ScrollCommand {

        public final int offset;

        public ScrollToPosition(int offset) {
            this.offset = offset;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                // Equality and hashing use only offset, so two ScrollToPosition(3) requests are
                // equal and hash alike.
                return (other instanceof ScrollToPosition) && this.offset == ((ScrollToPosition) other).offset;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.offset);
        }

        @Override
        public final String toString() {
            return "ScrollToPosition(offset=" + this.offset + ")";
        }
    }

    public static final class ScrollToEnd extends ScrollCommand {

        /**
         * Exposed as instance, while ScrollToTop names its single object INSTANCE.
         */
        public static final ScrollToEnd instance = new ScrollToEnd();
    }

    /** Back to the first item. */
    public static final class ScrollToTop extends ScrollCommand {

        public static final ScrollToTop INSTANCE = new ScrollToTop();
    }
}
