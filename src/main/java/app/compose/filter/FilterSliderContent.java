/*
 * Captures every argument of a SliderMath.rangeSlider call, including the FilterColors and track
 * height, so the call can be repeated as a two-argument function. invoke treats its first argument
 * as the composer and ignores the second. It forces bit 1 on changed, converts both flag words
 * through u0.e2_2.a and reissues the call. It always returns Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSliderContent implements Function2 {
    public final fn.c_2 value;
    public final Function1 onValueChange;

    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final fn.b_2 valueRange;
    public final Function0 onValueChangeFinished;

    public final FilterColors colors;
    public final e0.i_2 startInteractionSource;

    public final e0.i_2 endInteractionSource;
    public final float thumbSize;

    public final float trackHeight;
    public final int steps;

    public final int changed;

    public final int changed1;

    /**
     * Forwarded as stored, without the bit forcing or u0.e2_2.a conversion that the two changed
     * words receive.
     */
    public final int defaults;

    public FilterSliderContent(fn.c_2 value, Function1 onValueChange, androidx.compose.ui.e_2 modifier, boolean enabled, fn.b_2 valueRange, Function0 onValueChangeFinished, FilterColors colors, e0.i_2 startInteractionSource, e0.i_2 endInteractionSource, float thumbSize, float trackHeight, int steps, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.thumbSize = thumbSize;
        this.trackHeight = trackHeight;
        this.steps = steps;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int updatedChanged = u0.e2_2.a(this.changed | 1);
        int updatedChanged1 = u0.e2_2.a(this.changed1);
        // The order differs from the customRangeSlider wrapper: value and onValueChange come
        // before modifier, and defaults trails the two converted flag words after the composer.
        SliderMath.rangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.onValueChangeFinished, this.colors, this.startInteractionSource, this.endInteractionSource, this.thumbSize, this.trackHeight, this.steps, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
