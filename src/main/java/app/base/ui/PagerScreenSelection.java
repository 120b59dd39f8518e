/*
 * A pager screen event that reports a screen's selection as a single Boolean, with value equality.
 */
package app.base.ui;

public abstract class PagerScreenSelection implements PagerScreenEvent {

    public static final class PagerScreenSelected extends PagerScreenSelection {

        public final boolean isSelected;

        public PagerScreenSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                // Two events are equal when both are PagerScreenSelected with the same flag, so
                // PagerScreenSelected(true) equals any other PagerScreenSelected(true).
                return (other instanceof PagerScreenSelected) && this.isSelected == ((PagerScreenSelected) other).isSelected;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.isSelected);
        }

        @Override
        public final String toString() {
            // The printed name is PagerScreenSelect, not the class name.
            return "PagerScreenSelect(isSelected=" + this.isSelected + ")";
        }
    }
}
