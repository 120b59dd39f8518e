package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Replays customRangeSlider with the arguments captured at construction. Only the composer comes
 * from the first invoke argument; the second is ignored.
 */
public final class FilterRangeContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final fn.c_2 value;

    public final Function1 onValueChange;

    public final boolean enabled;
    public final fn.b_2 valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final MutableInteractionSource startInteractionSource;

    public final MutableInteractionSource endInteractionSource;
    public final ComposableLambdaImpl startThumb;

    public final ComposableLambdaImpl endThumb;
    public final ComposableLambdaImpl track;

    public final float thumbSize;
    public final int changed;

    public final int changed1;

    public FilterRangeContent(androidx.compose.ui.Modifier modifier, fn.c_2 value, Function1 onValueChange, boolean enabled, fn.b_2 valueRange, int steps, Function0 onValueChangeFinished, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, ComposableLambdaImpl startThumb, ComposableLambdaImpl endThumb, ComposableLambdaImpl track, float thumbSize, int changed, int changed1) {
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
        Composer composer = (Composer) o;
        // changed is OR-ed with 1 before being passed on, while changed1 is passed without that
        // bit. Keep the two masks in the order customRangeSlider expects.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SliderMath.customRangeSlider(this.modifier, this.value, this.onValueChange, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, this.thumbSize, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
