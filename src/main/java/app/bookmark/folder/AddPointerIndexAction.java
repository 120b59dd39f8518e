/*
 * Callback that unpacks an integer from a packed value and appends it to the end of the list,
 * keeping arrival order.
 */
package app.bookmark.folder;

import f1.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPointerIndexAction implements Function1 {
    public final u_2<Integer> list;

    public AddPointerIndexAction(u_2<Integer> list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        long packedValue = ((y2.n_2) o).a;
        // upper 32 bits of the packed value
        int height = (int) (packedValue >> 32);

        // The sign is kept: a high word of 0xFFFFFFFF yields -1, because >> is arithmetic and the
        // cast keeps the low 32 bits.
        list.add(Integer.valueOf(height));
        return Unit.INSTANCE;
    }
}
