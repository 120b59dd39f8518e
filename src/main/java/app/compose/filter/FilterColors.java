package app.compose.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Ten colours stored as packed long values. Track and tick colours each come in enabled and
 * disabled, active and inactive variants.
 */
public final class FilterColors {

    public final long thumbColor;
    public final long disabledThumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long disabledActiveTrackColor;
    public final long disabledInactiveTrackColor;

    public final long activeTickColor;
    public final long inactiveTickColor;
    public final long disabledActiveTickColor;
    public final long disabledInactiveTickColor;

    public FilterColors(long thumbColor, long disabledThumbColor, long activeTrackColor, long inactiveTrackColor, long disabledActiveTrackColor, long disabledInactiveTrackColor, long activeTickColor, long inactiveTickColor, long disabledActiveTickColor, long disabledInactiveTickColor) {
        this.thumbColor = thumbColor;
        this.disabledThumbColor = disabledThumbColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.disabledActiveTickColor = disabledActiveTickColor;
        this.disabledInactiveTickColor = disabledInactiveTickColor;
    }

    /**
     * enabled picks the normal pair over the disabled pair, and active picks within the pair. E.g.
     * enabled false, active true returns disabledActiveTrackColor.
     */
    public final MutableState trackColor(boolean enabled, boolean active, Composer composer) {
        // composer.e and composer.E bracket the body on its only path. Any early return added here
        // must still reach composer.E.
        composer.startReplaceableGroup(1776073760);
        long color = enabled ? active ? this.activeTrackColor : this.inactiveTrackColor : active ? this.disabledActiveTrackColor : this.disabledInactiveTrackColor;
        MutableState state = k1.o_2.h(new Color(color), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class. Null or any other type is unequal.
        if (obj == null || FilterColors.class != obj.getClass()) {
            return false;
        }
        FilterColors other = (FilterColors) obj;
        // Every colour is compared through ColorKt.Color(0xFFFFFFFFL) rather than ==. All ten must match for
        // equality.
        if (!Color.c(this.thumbColor, other.thumbColor) || !Color.c(this.disabledThumbColor, other.disabledThumbColor) || !Color.c(this.activeTrackColor, other.activeTrackColor) || !Color.c(this.inactiveTrackColor, other.inactiveTrackColor) || !Color.c(this.disabledActiveTrackColor, other.disabledActiveTrackColor) || !Color.c(this.disabledInactiveTrackColor, other.disabledInactiveTrackColor) || !Color.c(this.activeTickColor, other.activeTickColor) || !Color.c(this.inactiveTickColor, other.inactiveTickColor) || !Color.c(this.disabledActiveTickColor, other.disabledActiveTickColor) || !Color.c(this.disabledInactiveTickColor, other.disabledInactiveTickColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color.h;
        // Folds all ten colours in declaration order, thumbColor first and
        // disabledInactiveTickColor added last. A field added to equals must join here too, or
        // equal objects could hash differently.
        return Long.hashCode(this.disabledInactiveTickColor) + q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(Long.hashCode(this.thumbColor) * 31, 31, this.disabledThumbColor), 31, this.activeTrackColor), 31, this.inactiveTrackColor), 31, this.disabledActiveTrackColor), 31, this.disabledInactiveTrackColor), 31, this.activeTickColor), 31, this.inactiveTickColor), 31, this.disabledActiveTickColor);
    }
}
