package app.compose.filter;

import app.dialog.filter.ColorFilterHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that renders SectionComposables.optionList with the captured items,
 * selected list and ColorFilterHandler, using the composer from its first argument.
 */
public final class CheckboxListContent implements Function2 {

    public final List items;

    public final List selected;

    public final ColorFilterHandler onChange;

    public CheckboxListContent(List list, List list2, ColorFilterHandler function1, int i) {
        this.items = list;
        this.selected = list2;
        this.onChange = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The flags passed on come from the fixed constant 73, so neither the constructor int nor
        // the invoke-time int changes them.
        int updateChangedFlags = e2_2.a(73);
        SectionComposables.optionList(this.items, this.selected, this.onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
