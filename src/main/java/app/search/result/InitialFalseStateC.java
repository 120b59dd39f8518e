package app.search.result;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Same as its siblings: k1.o_2.e called with Boolean.FALSE and SnapshotStateKt.structuralEqualityPolicy().
 */
public final class InitialFalseStateC implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
