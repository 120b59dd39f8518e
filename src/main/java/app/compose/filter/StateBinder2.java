/*
 * Stores the arguments of a single filter's render call and replays them when invoked with a
 * composer. The active flag, the filter bean, its list, the map and both listeners go straight to
 * StateRenderer.renderFilter.
 */
package app.compose.filter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dialog.filter.ActionForwarderFunction;
import app.dialog.filter.IntEventForwarder;
import brandi.response.CategoryFilterData2;

public final class StateBinder2 implements Function2 {
    public final boolean flag;

    /**
     * The filter bean being rendered; it is passed through unchanged on every invoke.
     */
    public final CategoryFilterData2.CategoryFilterBean state;

    public final List items;

    public final Map map;

    public final ActionForwarderFunction listener;

    public final IntEventForwarder callback;

    /**
     * Flag bits fixed at construction and reused on every replay.
     */
    public final int flags;

    public StateBinder2(
        boolean flag2,
        CategoryFilterData2.CategoryFilterBean state2,
        List list,
        Map map2,
        ActionForwarderFunction listener2,
        IntEventForwarder callback2,
        int i
    ) {
        this.flag = flag2;
        this.state = state2;
        this.items = list;
        this.map = map2;
        this.listener = listener2;
        this.callback = callback2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        u0.k_2 currentComposer = (u0.k_2) composer;
        // Bit 0 of the stored flags is always set before u0.e2_2.a derives the renderer's flag
        // word, so stored 4 becomes 5. The second invoke argument is shadowed and never read.
        int rem = this.flags | 1;
        int i2 = u0.e2_2.a(rem);
        boolean z = this.flag;
        CategoryFilterData2.CategoryFilterBean state2 = this.state;
        List list = this.items;
        Map map2 = this.map;
        ActionForwarderFunction listener2 = this.listener;
        IntEventForwarder callback2 = this.callback;
        StateRenderer.renderFilter(z, state2, list, map2, listener2, callback2, currentComposer, i2);
        return Unit.INSTANCE;
    }
}
