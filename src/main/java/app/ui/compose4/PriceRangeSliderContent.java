/*
 * Captures every argument of PriceFilterSlider.drawPriceSlider so the call can be repeated as a
 * two-argument function; drawPriceSlider creates one and stores it in the scope returned by V().
 * invoke treats its first argument as a k_2, casts the second to Integer, throwing on null or
 * another type, and passes the stored flags with bit 0 set through e2_2.a.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class PriceRangeSliderContent implements Function2
{
    public final boolean enabled;
    public final float value;
    public final long startColor;
    public final long endColor;
    public final long trackColor;
    public final long thumbColor;
    public final Function0 onFinished;
    public final int flags;
    
    public PriceRangeSliderContent(final boolean enabled, final float value, final long startColor, final long endColor, final long trackColor, final long thumbColor, final Function0 onFinished, final int flags) {
        this.enabled = enabled;
        this.value = value;
        this.startColor = startColor;
        this.endColor = endColor;
        this.trackColor = trackColor;
        this.thumbColor = thumbColor;
        this.onFinished = onFinished;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final k_2 composer = (k_2) o;
        ((Integer) o2).getClass();
        PriceFilterSlider.drawPriceSlider(this.enabled, this.value, this.startColor, this.endColor, this.trackColor, this.thumbColor, this.onFinished, composer, e2_2.a(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
