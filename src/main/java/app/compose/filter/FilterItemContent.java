package app.compose.filter;

import androidx.compose.ui.e_2;
import e0.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that calls Thumb on the captured SliderComposables instance,
 * forwarding item, modifier, colors, enabled and weight in the order they were captured.
 */
public final class FilterItemContent implements Function2 {

    public final SliderComposables rowState;

    public final i_2 item;

    public final e_2 modifier;

    public final FilterColors colors;

    public final boolean enabled;

    public final float weight;

    /**
     * rowState is the receiver that Thumb is called on, not an argument to it. The last
     * constructor int is not kept.
     */
    public FilterItemContent(SliderComposables rowState, i_2 item, e_2 modifier, FilterColors colors, boolean enabled, float weight, int i) {
        this.rowState = rowState;
        this.item = item;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.weight = weight;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The flags come from a fixed constant, so neither the constructor int nor the invoke-time
        // int affects them.
        int updateChangedFlags = e2_2.a(196609);
        this.rowState.Thumb(this.item, this.modifier, this.colors, this.enabled, this.weight, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
