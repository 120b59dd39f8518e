package app.search.result;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Returns k1.o_2.e of Boolean.FALSE and SnapshotStateKt.structuralEqualityPolicy() on every call.
 */
public final class InitialFalseStateD implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
