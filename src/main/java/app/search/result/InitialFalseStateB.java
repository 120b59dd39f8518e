package app.search.result;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Each invoke returns k1.o_2.e applied to Boolean.FALSE and SnapshotStateKt.structuralEqualityPolicy().
 */
public final class InitialFalseStateB implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
