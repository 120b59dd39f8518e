package app.orders;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Restart callback that replays SelectableItem.drawSelectableItem with its captured arguments.
 */
public final class SelectableItemLambda implements Function2 {
    public SelectableItemLambda(boolean selected, String label, String value, ComposableLambda content, int changed) {
        this.$selected = selected;
        this.$label = label;
        this.$value = value;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are always 3073, which is 2048 + 1024 + 1: bits 11, 10 and 0.
        int updatedChanged = ChangedFlags.updateChangedFlags(3073);
        SelectableItem.drawSelectableItem(this.$selected, this.$label, this.$value, this.$content, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final boolean $selected;
    public final String $label;
    public final String $value;
    public final ComposableLambda $content;
}
