package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Replays rangeSlider with every captured argument, including colors and trackHeight. Only the
 * composer comes from invoke; its second argument is ignored.
 */
public final class FilterSliderContent implements Function2 {
    public final fn.c_2 value;
    public final Function1 onValueChange;

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final fn.b_2 valueRange;
    public final Function0 onValueChangeFinished;

    public final FilterColors colors;
    public final MutableInteractionSource startInteractionSource;

    public final MutableInteractionSource endInteractionSource;
    public final float thumbSize;

    public final float trackHeight;
    public final int steps;

    public final int changed;

    public final int changed1;

    public final int defaults;

    public FilterSliderContent(fn.c_2 value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, fn.b_2 valueRange, Function0 onValueChangeFinished, FilterColors colors, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, float thumbSize, float trackHeight, int steps, int changed, int changed1, int defaults) {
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
        Composer composer = (Composer) o;
        // changed gets bit 1 OR-ed in before passing, changed1 does not, and defaults is forwarded
        // unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SliderMath.rangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.onValueChangeFinished, this.colors, this.startInteractionSource, this.endInteractionSource, this.thumbSize, this.trackHeight, this.steps, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
