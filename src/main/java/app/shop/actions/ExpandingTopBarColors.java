package app.shop.actions;

import graphics.ColorScheme;
import stdlib.LongHash;
import text.FormatHelper;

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
        // Colors are compared with ColorScheme.isSame, not raw ==.
        if (!ColorScheme.isSame(this.backgroundColor, expandingTopBarColors.backgroundColor)) {
            return false;
        }
        if (!ColorScheme.isSame(this.dividerColor, expandingTopBarColors.dividerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorScheme.seed;
        // Hashes the raw long values, so any two colors isSame accepts must share bits for the
        // hash to stay consistent. For example, background*31 + divider.
        return LongHash.hashOf(this.dividerColor) + (LongHash.hashOf(this.backgroundColor) * 31);
    }

    @Override
    public final String toString() {
        return FormatHelper.format("ExpandingTopBarColors(backgroundColor=", ColorScheme.toText(this.backgroundColor), ", dividerColor=", ColorScheme.toText(this.dividerColor), ")");
    }
}
