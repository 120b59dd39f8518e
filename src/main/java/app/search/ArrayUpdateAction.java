package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u0.g1_2;
import u0.p3_2;
import kotlin.collections.ArraysKt;

public final class ArrayUpdateAction implements Function1 {
    public final int index;
    public final g1_2 values;

    public ArrayUpdateAction(int i, g1_2 mutableState) {
        this.index = i;
        this.values = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The array inside the state is written in place; no new value is set on the state.
        y2.n_2 size = (y2.n_2) obj;
        p3_2 state = this.values;
        Integer[] array = (Integer[]) state.getValue();
        int index = this.index;
        // Nothing is written unless this check returns non-null for the index.
        if (ArraysKt.getOrNull(array, index) != null) {
            // Stores the upper 32 bits of the packed value at this index
            ((Integer[]) state.getValue())[index] = (int) (size.a >> 32);
        }
        return Unit.INSTANCE;
    }
}
