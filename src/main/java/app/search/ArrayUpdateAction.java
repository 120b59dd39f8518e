/*
 * Receives a measured IntSize and records its width into one slot of an Integer array held in a
 * MutableState, at the index fixed when the action is built.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.collections.ArraysKt;
import app.ui.compose.ValueClassJavaBridges;

public final class ArrayUpdateAction implements Function1 {
    public final int index;
    public final MutableState values;

    public ArrayUpdateAction(int index, MutableState values) {
        this.index = index;
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        androidx.compose.ui.unit.IntSize size = (androidx.compose.ui.unit.IntSize) value;
        State state = this.values;
        Integer[] array = (Integer[]) state.getValue();
        int index = this.index;
        // getOrNull makes this a no-op when the index is outside the array or the slot is still
        // null, so only filled slots are overwritten; the write goes into the array object itself,
        // and no new value is set on the state.
        if (ArraysKt.getOrNull(array, index) != null) {
            // Stores the upper 32 bits of the packed value at this index
            ((Integer[]) state.getValue())[index] = ValueClassJavaBridges.intSizeWidth(size);
        }
        return Unit.INSTANCE;
    }
}
