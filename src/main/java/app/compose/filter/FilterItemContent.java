package app.compose.filter;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes Thumb with the captured arguments. The constructor's int is not stored.
 */
public final class FilterItemContent implements Function2 {

    public final SliderComposables rowState;

    public final MutableInteractionSource item;

    public final Modifier modifier;

    public final FilterColors colors;

    public final boolean enabled;

    public final float weight;

    public FilterItemContent(SliderComposables rowState, MutableInteractionSource item, Modifier modifier, FilterColors colors, boolean enabled, float weight, int i) {
        this.rowState = rowState;
        this.item = item;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.weight = weight;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Fixed flags are used here, so the constructor's int never affects this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        this.rowState.Thumb(this.item, this.modifier, this.colors, this.enabled, this.weight, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
