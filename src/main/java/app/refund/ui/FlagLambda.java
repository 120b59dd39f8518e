package app.refund.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
/**
 * Each call forwards the flag fixed at construction, with SnapshotStateKt.structuralEqualityPolicy(), to k1.o_2.e.
 */
public final class FlagLambda implements Function0 {
    public final boolean flag;

    public FlagLambda(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.flag, SnapshotStateKt.structuralEqualityPolicy());
    }
}
