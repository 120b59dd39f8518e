/*
 * Holds ten packed colour values for a slider and compares them by value. Thumb colours are split
 * by enabled state; track and tick colours are split by both enabled and active state. trackColor
 * picks one of the four track colours from its two flags and passes it, wrapped in n1.d2_2, to
 * k1.o_2.h with the composer. That call sits between composer.e and composer.E, and the resulting
 * u0.g1_2 is returned. equals and hashCode both cover all ten fields.
 */
package app.compose.filter;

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
     * Choice table: enabled and active gives activeTrackColor, enabled and inactive gives
     * inactiveTrackColor, disabled and active gives disabledActiveTrackColor, and disabled and
     * inactive gives disabledInactiveTrackColor. The thumb and tick colours are not read here.
     */
    public final u0.g1_2 trackColor(boolean enabled, boolean active, u0.k_2 composer) {
        // This e call with its fixed key and the E call below must stay paired around the k1.o_2.h
        // call.
        composer.e(1776073760);
        long color = enabled ? active ? this.activeTrackColor : this.inactiveTrackColor : active ? this.disabledActiveTrackColor : this.disabledInactiveTrackColor;
        u0.g1_2 state = k1.o_2.h(new n1.d2_2(color), composer);
        composer.E();
        return state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other runtime class returns false before any field is read.
        if (obj == null || FilterColors.class != obj.getClass()) {
            return false;
        }
        FilterColors other = (FilterColors) obj;
        // Each pair goes through n1.d2_2.c rather than ==, and the first mismatch ends the check
        // with false.
        if (!n1.d2_2.c(this.thumbColor, other.thumbColor) || !n1.d2_2.c(this.disabledThumbColor, other.disabledThumbColor) || !n1.d2_2.c(this.activeTrackColor, other.activeTrackColor) || !n1.d2_2.c(this.inactiveTrackColor, other.inactiveTrackColor) || !n1.d2_2.c(this.disabledActiveTrackColor, other.disabledActiveTrackColor) || !n1.d2_2.c(this.disabledInactiveTrackColor, other.disabledInactiveTrackColor) || !n1.d2_2.c(this.activeTickColor, other.activeTickColor) || !n1.d2_2.c(this.inactiveTickColor, other.inactiveTickColor) || !n1.d2_2.c(this.disabledActiveTickColor, other.disabledActiveTickColor) || !n1.d2_2.c(this.disabledInactiveTickColor, other.disabledInactiveTickColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = n1.d2_2.h;
        // Seeds the chain with mm.x_2.a(thumbColor) times 31. Nested q0.r1_2.a calls then each
        // receive the running value, 31 and the next field in declaration order.
        // mm.x_2.a(disabledInactiveTickColor) is added outside the nest. Keep this field order in
        // step with equals when fields change.
        return mm.x_2.a(this.disabledInactiveTickColor) + q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(q0.r1_2.a(mm.x_2.a(this.thumbColor) * 31, 31, this.disabledThumbColor), 31, this.activeTrackColor), 31, this.inactiveTrackColor), 31, this.disabledActiveTrackColor), 31, this.disabledInactiveTrackColor), 31, this.activeTickColor), 31, this.inactiveTickColor), 31, this.disabledActiveTickColor);
    }
}
