/*
 * Defines category screen events as PagerScreenEvent values. Each concrete change event has no
 * fields. Its equals accepts any instance of its own class, its hashCode is a constant and its
 * toString prints the named property as null or false. So any two instances of one event class are
 * interchangeable as keys in sets and maps, and only the class tells events apart.
 */
package app.category2;

import app.base.ui.PagerScreenEvent;

import brandi.response.CategoryData;

public abstract class CategoryEvent implements PagerScreenEvent {

    public abstract static class CategoryChange extends CategoryEvent {

        public static final class ChangeFirstCategory extends CategoryChange {
            static {
                CategoryData.Companion companion = CategoryData.Companion;
            }

            @Override  // java.lang.Object
            public final boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                // The class is final and has no fields, so any instance passing this check is
                // equal. Null and other types fail it.
                if(!(other instanceof ChangeFirstCategory)) {
                    return false;
                }
                return true;
            }

            @Override  // java.lang.Object
            public final int hashCode() {
                // A constant 0 keeps hashCode consistent with an equals that accepts every
                // instance of the class.
                return 0;
            }

            @Override  // java.lang.Object
            public final String toString() {
                // The text always reports categoryData=null because there is no field to print.
                return "ChangeFirstCategory(categoryData=null)";
            }
        }


        public static final class ChangeProductFilter extends CategoryChange {
            @Override  // java.lang.Object
            public final boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                // The same scheme applies as in ChangeFirstCategory: identity first, then any
                // ChangeProductFilter counts as equal.
                if(!(other instanceof ChangeProductFilter)) {
                    return false;
                }
                return true;
            }

            @Override  // java.lang.Object
            public final int hashCode() {
                return 0;
            }

            @Override  // java.lang.Object
            public final String toString() {
                return "ChangeProductFilter(productFilter=null)";
            }
        }


        public static final class ChangeRootCategory extends CategoryChange {
            static {
                // This initializes CategoryData in the same way as the static block of
                // ChangeFirstCategory.
                CategoryData.Companion companion = CategoryData.Companion;
            }

            @Override  // java.lang.Object
            public final boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                if(!(other instanceof ChangeRootCategory)) {
                    return false;
                }
                return true;
            }

            @Override  // java.lang.Object
            public final int hashCode() {
                return 0;
            }

            @Override  // java.lang.Object
            public final String toString() {
                return "ChangeRootCategory(categoryData=null)";
            }
        }


        public static final class SetFragmentEvent extends CategoryChange {
            @Override  // java.lang.Object
            public final boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                // Any SetFragmentEvent equals any other; only the class is compared.
                if(!(other instanceof SetFragmentEvent)) {
                    return false;
                }
                return true;
            }

            @Override  // java.lang.Object
            public final int hashCode() {
                return 0;
            }

            @Override  // java.lang.Object
            public final String toString() {
                return "SetFragmentEvent(productFilter=null)";
            }
        }


        public static final class ShowInformationPopup extends CategoryChange {
            @Override  // java.lang.Object
            public final boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                if(!(other instanceof ShowInformationPopup)) {
                    return false;
                }
                return true;
            }

            @Override  // java.lang.Object
            public final int hashCode() {
                // 1237 is what Boolean.hashCode(false) returns, matching the isVisible=false
                // printed by toString.
                return 1237;
            }

            @Override  // java.lang.Object
            public final String toString() {
                return "ShowInformationPopup(isVisible=false)";
            }
        }

    }

}
