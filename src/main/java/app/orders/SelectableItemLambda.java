/*
 * invoke calls SelectableItemKt.drawSelectableItem with the stored selection state, label, value
 * and content lambda cast to Function2, then returns Unit.
 */
package app.orders;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart callback that replays drawSelectableItem with its captured arguments.
 */
public final class SelectableItemLambda implements Function2 {
    /**
     * The constructor's changed argument is not kept; invoke passes the fixed value 3073 to
     * updateChangedFlags on every replay.
     */
    public SelectableItemLambda(boolean selected, String label, String value, ComposableLambda content, int changed) {
        this.$selected = selected;
        this.$label = label;
        this.$value = value;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(3073);
        SelectableItemKt.drawSelectableItem(this.$selected, this.$label, this.$value, (Function2) this.$content, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final boolean $selected;
    public final String $label;
    public final String $value;
    /**
     * Stored as ComposableLambda and cast to Function2 only at the call.
     */
    public final ComposableLambda $content;
}
