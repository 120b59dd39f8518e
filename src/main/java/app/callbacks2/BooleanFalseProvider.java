package app.callbacks2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Each call produces a new result from k1.o_2.e, always seeded with Boolean.FALSE.
 */
public final class BooleanFalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        // SnapshotStateKt.structuralEqualityPolicy() is passed as the second argument every time; nothing is cached between calls.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
