/*
 * Creates a new Compose MutableState holding false with structural equality on every call, so
 * separate callers never share one state.
 */
package app.home.mileage;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class FalseStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
