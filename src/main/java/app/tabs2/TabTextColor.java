/*
 * Immutable pair of colour values, stored as longs, for a tab's selected and unselected text.
 * Equality, hashing and printing go through ColorJavaBridges rather than the raw longs.
 */
package app.tabs2;

import app.ui.compose.ColorJavaBridges;

public final class TabTextColor {

    public final long selectedColor;
    public final long unselectedColor;

    public TabTextColor(long selectedColor, long unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabTextColor)) {
            return false;
        }
        TabTextColor other = (TabTextColor) o;
        if (!ColorJavaBridges.colorEquals(selectedColor, other.selectedColor)) {
            return false;
        }
        if (!ColorJavaBridges.colorEquals(unselectedColor, other.unselectedColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the selected hash plus the unselected hash. For example, hashes 2
        // and 5 give 67, so equal pairs always hash alike.
        int selected = ColorJavaBridges.colorHashCode(selectedColor) * 31;
        return ColorJavaBridges.colorHashCode(unselectedColor) + selected;
    }

    @Override
    public final String toString() {
        // The printed label reads unSelectedColor, which differs from the field name
        // unselectedColor.
        return "TabTextColor(selectedColor="
            + ColorJavaBridges.colorToString(selectedColor)
            + ", unSelectedColor="
            + ColorJavaBridges.colorToString(unselectedColor)
            + ")";
    }
}
