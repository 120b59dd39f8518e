/*
 * Models what the category center should do: either nothing, through one shared instance, or
 * scroll to a category index. Scroll actions compare by that index alone.
 */
package app.category2;

import app.base.ui.Tagged;


public abstract class CategoryCenterAction implements Tagged {

    public static final class NoneCategoryAction extends CategoryCenterAction {
        /**
         * The only instance. Callers reuse it instead of creating new ones, and since the class
         * has no equals override it compares by identity.
         */
        public static final CategoryCenterAction.NoneCategoryAction instance = new NoneCategoryAction();
    }


    public static final class ScrollToCategory extends CategoryCenterAction {
        public final int index;

        public ScrollToCategory(int index) {
            super();
            this.index = index;
        }

        @Override  // java.lang.Object
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ScrollToCategory)) {
                return false;
            }
            // Two scroll actions are equal exactly when their indexes match, which keeps equals
            // consistent with hashCode below.
            if(this.index != ((ScrollToCategory)other).index) {
                return false;
            }
            return true;
        }

        @Override  // java.lang.Object
        public final int hashCode() {
            // For index 3 this gives 3 * 31 + 0 = 93, so equal indexes always share a hash.
            return this.index * 0x1F + 0;  // itemWidth is always 0
        }

        @Override  // java.lang.Object
        public final String toString() {
            // The text names the class CategoryCenterToScroll and always prints itemWidth=0, since
            // the class holds only the index.
            return "CategoryCenterToScroll(index=" + this.index + ", itemWidth=0)";
        }
    }

}
