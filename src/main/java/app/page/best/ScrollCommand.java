/*
 * Tagged scroll requests: IndexScroll carries a target index and compares by that index alone,
 * while CenterScroll is one shared instance with no data.
 */
package app.page.best;

import app.base.ui.Tagged;

public abstract class ScrollCommand implements Tagged {

    /**
     * Value type for scrolling to a single index; two instances with the same index are equal.
     */
    public static final class IndexScroll extends ScrollCommand {
        public final int index;

        public IndexScroll(int i) {
            this.index = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof IndexScroll) {
                IndexScroll other = (IndexScroll) obj;
                if (this.index == other.index) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Equal indices give equal hashes, as equals needs; index 3 hashes to 93.
            return this.index * 31;
        }

        @Override
        public final String toString() {
            return "CategoryCenterToScroll(index=" + this.index + ", itemWidth=0)";
        }
    }

    public static final class CenterScroll extends ScrollCommand {
        public static final CenterScroll INSTANCE = new CenterScroll();
    }
}
