/*
 * Iterable of String over a g0_2; each iterator() call starts a fresh g_2 at the first entry.
 */
package proto.util;

import java.util.Iterator;

import an.KMappedMarker;
import nq.g0_2;

public final class h_2 implements Iterable<String>, KMappedMarker {
    public final g0_2 a;

    public h_2(g0_2 a) {
        this.a = a;
    }

    @Override
    public final Iterator<String> iterator() {
        return new g_2(this.a);
    }
}
