package ui.motion;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RemoveOnForget implements DisposableEffectResult {
    public final SnapshotStateList map;
    public final Object key;
    public final KeyedContentScope owner;

    public RemoveOnForget(SnapshotStateList map, Object key, KeyedContentScope owner) {
        this.map = map;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        SnapshotStateList map = this.map;
        Object key = this.key;
        map.remove(key);
        owner.keys.remove(key);
    }
}
