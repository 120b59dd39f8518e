/*
 * Callback that casts its argument to n_2, shifts its field a right by 32 bits and stores the
 * result as a boxed Integer into a shared Integer array.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import y2.n_2;

public final class ArrayStoreAction implements Function1 {
    public final int index;
    public final Integer[] action;

    public ArrayStoreAction(Integer[] widths, int index) {
        this.action = widths;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        long packedSize = ((n_2) value).a;
        // Writes one slot past index, so index 0 fills slot 1; the array needs a length greater
        // than index + 1.
        int i = this.index + 1;
        // the width is stored in the upper 32 bits of the packed size
        Integer width = Integer.valueOf((int) (packedSize >> 32));
        this.action[i] = width;
        return Unit.INSTANCE;
    }
}
