/*
 * Callback that takes the integer carried in a packed value and inserts it at the front of the
 * shared list.
 */
package app.bookmark.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddFirstIndexAction implements Function1 {
    public final f1.u_2 list;

    public AddFirstIndexAction(f1.u_2 list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        long packedValue = ((y2.n_2) value).a;
        // upper 32 bits of the packed value
        int height = (int) (packedValue >> 32);

        // Shifting 0x0000000A00000014 right by 32 gives 10, so 10 is prepended and the newest
        // value comes first.
        list.add(0, Integer.valueOf(height));
        return Unit.INSTANCE;
    }
}
