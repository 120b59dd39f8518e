package app.compose.filter;

import androidx.compose.ui.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that calls SliderBody on the captured SliderComposables instance
 * with the stored SliderPositions, modifier, colors, enabled flag and weight.
 */
public final class FilterRowContent implements Function2 {

    public final SliderComposables rowState;

    public final SliderPositions rowData;

    public final e_2 modifier;

    public final FilterColors colors;

    public final boolean enabled;

    public final float weight;
    /**
     * These are caller-supplied flags. At invoke time bit 0 is forced on and the result goes
     * through e2_2.a before it reaches SliderBody.
     */
    public final int flags;

    public FilterRowContent(SliderComposables rowState, SliderPositions rowData, e_2 modifier, FilterColors colors, boolean enabled, float weight, int i) {
        this.rowState = rowState;
        this.rowData = rowData;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.weight = weight;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // Unlike FilterItemContent, here the constructor's int does feed the flags.
        int flags = e2_2.a(this.flags | 1);
        this.rowState.SliderBody(this.rowData, this.modifier, this.colors, this.enabled, this.weight, composer, flags);
        return Unit.INSTANCE;
    }
}
