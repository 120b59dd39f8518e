package app.base.ui;

import java.util.Map;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.CoroutineScope;

public final class MutableMapState<K, V> extends StateObserver<Map<K, ? extends V>, f1.w_2<K, V>> {

    public f1.w_2<K, V> draftMap;
    public f1.w_2<K, V> savedMap;

    public MutableMapState(StateFlow<Boolean> flow, CoroutineScope coroutineScope) {
        super(flow, coroutineScope);
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        this.enabled = isEnabled;
        // Enabling reseeds the draft from the saved map, dropping earlier draft edits.
        if (isEnabled) {
            f1.w_2<K, V> draft = this.draftMap;
            draft.clear();
            draft.putAll(this.savedMap);
        }
    }

    public final Map snapshot(KoinComponent component) {
        // Only a BaseMviViewModel reads the saved map, and only while disabled. Every other caller
        // gets the draft.
        return (component instanceof BaseMviViewModel) ? h00.c_2.x((Map) (this.enabled ? this.draftMap : this.savedMap)) : h00.c_2.x(this.draftMap);
    }
}
