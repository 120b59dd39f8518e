package app.compose.callbacks;

import kotlin.jvm.functions.Function0;

import snapshot.ColorSchemeHelper;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Supplies a new state holding false on every call, under SnapshotStateKt.structuralEqualityPolicy().
 */
public final class FalseStateProvider implements Function0 {
    public FalseStateProvider() {
    }

    @Override
    public final Object invoke() {
        return ColorSchemeHelper.stateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
