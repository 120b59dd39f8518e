package app.search.result;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Calls k1.o_2.e with Boolean.FALSE and SnapshotStateKt.structuralEqualityPolicy() on each invoke.
 */
public final class InitialFalseStateA implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
