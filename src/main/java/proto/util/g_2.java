/*
 * Read-only iterator over the first c entries of b.e. It counts a down from c to zero while
 * reading indexes upward, and remove always throws.
 */
package proto.util;

import java.util.Iterator;

import an.KMappedMarker;
import nq.g0_2;
import nq.v1_2;

public final class g_2 implements Iterator, KMappedMarker {
    public final g0_2 b;
    public int a;

    public g_2(g0_2 b) {
        this.b = b;
        this.a = b.c;
    }

    @Override
    public final boolean hasNext() {
        return this.a > 0;
    }

    @Override
    public final Object next() {
        v1_2 b = this.b;
        // The index is b.c minus the count still remaining before the decrement: with c = 3 the
        // calls read 0, 1, 2 and leave a at 0. b.c is re-read on each call.
        int i = b.c - this.a--;
        return b.e[i];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
