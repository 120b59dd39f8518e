/*
 * Replays an OptionListKt.optionList call with the stored items, selections map and two forwarders
 * as a two-argument function. The first argument is used as the composer and the second is
 * ignored. The flag word handed on is the constant 73 passed through u0.e2_2.a, and Unit is
 * returned.
 */
package app.compose.filter;

import app.dialog.filter.ActionForwarderFunction;
import app.dialog.filter.IntEventForwarder;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {

    public final List items;
    public final Map selections;

    public final ActionForwarderFunction onSelect;

    public final IntEventForwarder onAction;

    public SelectableListContent(List items, Map selections, ActionForwarderFunction onSelect, IntEventForwarder onAction, int changed) {
        this.items = items;
        this.selections = selections;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        int updatedChanged = u0.e2_2.a(73);
        OptionListKt.optionList(this.items, this.selections, this.onSelect, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
