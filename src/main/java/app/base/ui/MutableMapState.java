/*
 * Keeps a draft map and a saved map of Compose snapshot state and chooses between them by the
 * enabled flag held in StateObserver. Each time onEnabledChanged receives true, the draft is reset
 * to a copy of the saved entries, so edits start from what was saved. Readers get a copy made by
 * MapsKt.toMap, not the live map.
 */
package app.base.ui;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.CoroutineScope;

public final class MutableMapState<K, V> extends StateObserver<Map<K, ? extends V>, SnapshotStateMap<K, V>> {

    /**
     * This map is what any reader other than a BaseMviViewModel sees, and what a BaseMviViewModel
     * sees while enabled.
     */
    public SnapshotStateMap<K, V> draftMap;
    /**
     * Copied into draftMap each time the flag turns on. A BaseMviViewModel reads it while the flag
     * is off.
     */
    public SnapshotStateMap<K, V> savedMap;

    public MutableMapState(StateFlow<Boolean> flow, CoroutineScope coroutineScope) {
        super(flow, coroutineScope);
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        setEnabled(isEnabled);
        if (isEnabled) {
            SnapshotStateMap<K, V> draft = this.draftMap;
            // Clearing before putAll drops keys that exist only in the draft. For example, a draft
            // of {a=1, b=2} and a saved map of {a=3} leave the draft as {a=3}.
            draft.clear();
            draft.putAll(this.savedMap);
        }
    }

    /**
     * Reads the map for valueOwner: a BaseMviViewModel reads the draft while enabled and the saved
     * map otherwise; any other owner reads the draft.
     */
    public final Map<K, V> get(Object valueOwner) {
        return (valueOwner instanceof BaseMviViewModel) ? MapsKt.toMap(getEnabled() ? this.draftMap : this.savedMap) : MapsKt.toMap(this.draftMap);
    }

    /**
     * Gives the same result as get.
     */
    public final Map<K, V> value(Object valueOwner) {
        return get(valueOwner);
    }

    /**
     * Gives the same result as get.
     */
    public final Map<K, V> current(Object valueOwner) {
        return get(valueOwner);
    }

    /**
     * Applies the same rule as get, keyed on a KoinComponent.
     */
    public final Map snapshot(KoinComponent component) {
        return (component instanceof BaseMviViewModel) ? MapsKt.toMap(getEnabled() ? this.draftMap : this.savedMap) : MapsKt.toMap(this.draftMap);
    }
}
