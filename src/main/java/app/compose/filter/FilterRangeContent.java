/*
 * Captures every argument of a SliderMath.customRangeSlider call so the call can be repeated later
 * as a two-argument function. invoke treats its first argument as the composer and ignores the
 * second. It forces bit 1 on the stored changed word and converts both flag words through
 * u0.e2_2.a. It then reissues the call with the stored values and always returns Unit.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterRangeContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final fn.c_2 value;

    public final Function1 onValueChange;

    public final boolean enabled;
    public final fn.b_2 valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final e0.i_2 startInteractionSource;

    public final e0.i_2 endInteractionSource;
    public final c1.a_2 startThumb;

    public final c1.a_2 endThumb;
    public final c1.a_2 track;

    public final float thumbSize;
    /**
     * changed and changed1 are flag words forwarded to customRangeSlider; only changed has its
     * lowest bit forced on before conversion.
     */
    public final int changed;

    public final int changed1;

    public FilterRangeContent(androidx.compose.ui.e_2 modifier, fn.c_2 value, Function1 onValueChange, boolean enabled, fn.b_2 valueRange, int steps, Function0 onValueChangeFinished, e0.i_2 startInteractionSource, e0.i_2 endInteractionSource, c1.a_2 startThumb, c1.a_2 endThumb, c1.a_2 track, float thumbSize, int changed, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
        this.track = track;
        this.thumbSize = thumbSize;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        // For example, a stored changed of 0 is handed to u0.e2_2.a as 1, and a stored 6 as 7.
        int updatedChanged = u0.e2_2.a(this.changed | 1);
        int updatedChanged1 = u0.e2_2.a(this.changed1);
        // The argument order must match customRangeSlider's parameter list: the composer goes
        // after thumbSize, and the two converted flag words follow it.
        SliderMath.customRangeSlider(this.modifier, this.value, this.onValueChange, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, this.thumbSize, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
