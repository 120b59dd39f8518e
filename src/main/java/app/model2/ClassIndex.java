/*
 * Cache entry holding three raw HashMap lookups, by name, key and id, that the caller supplies and
 * this class keeps by reference.
 */
package app.model2;

import java.util.HashMap;

public final class ClassIndex<A, C> extends ClassCache.Entry<A> {
    public final HashMap byName;
    public final HashMap byKey;
    public final HashMap byId;

    public ClassIndex(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.byName = hashMap;
        this.byKey = hashMap2;
        this.byId = hashMap3;
    }
}
