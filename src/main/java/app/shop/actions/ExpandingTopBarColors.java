package app.shop.actions;

import app.ui.compose.ColorJavaBridges;

public final class ExpandingTopBarColors {
    public final long backgroundColor;
    public final long dividerColor;

    public ExpandingTopBarColors(long backgroundColor2, long dividerColor2) {
        this.backgroundColor = backgroundColor2;
        this.dividerColor = dividerColor2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandingTopBarColors)) {
            return false;
        }
        ExpandingTopBarColors expandingTopBarColors = (ExpandingTopBarColors) obj;
        // Colors are compared as Colors, not with raw ==.
        if (!ColorJavaBridges.colorEquals(this.backgroundColor, expandingTopBarColors.backgroundColor)) {
            return false;
        }
        if (!ColorJavaBridges.colorEquals(this.dividerColor, expandingTopBarColors.dividerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the raw long values, so any two colors equals accepts must share bits for the
        // hash to stay consistent. For example, background*31 + divider.
        return ColorJavaBridges.colorHashCode(this.dividerColor) + (ColorJavaBridges.colorHashCode(this.backgroundColor) * 31);
    }

    @Override
    public final String toString() {
        return "ExpandingTopBarColors(backgroundColor=" + ColorJavaBridges.colorToString(this.backgroundColor) + ", dividerColor=" + ColorJavaBridges.colorToString(this.dividerColor) + ")";
    }
}
