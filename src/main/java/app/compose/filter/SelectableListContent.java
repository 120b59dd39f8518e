package app.compose.filter;

import app.dialog.filter.ActionForwarderFunction;
import app.dialog.filter.IntEventForwarder;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays optionList with the captured items, selection map and both handlers.
 */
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
        Composer composer = (Composer) o;
        // Always passes 73, whatever changed value the constructor received.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(73);
        OptionListKt.optionList(this.items, this.selections, this.onSelect, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
