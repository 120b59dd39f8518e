package app.compose.callbacks;

import kotlin.jvm.functions.Function0;

import snapshot.ColorSchemeHelper;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Supplies a new state holding true on every call, under SnapshotStateKt.structuralEqualityPolicy().
 */
public final class TrueStateProvider implements Function0 {
    public TrueStateProvider() {
    }

    @Override
    public final Object invoke() {
        return ColorSchemeHelper.stateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
