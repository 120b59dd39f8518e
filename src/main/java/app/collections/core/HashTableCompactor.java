/*
 * Compacts an IntKeyedArray in place, sliding each entry that is not the tombstone down over
 * removed ones while keeping keys and values aligned, then clears hasGarbage and sets count to the
 * survivors.
 */
package app.collections.core;

public final class HashTableCompactor {
    public static final Object tombstone = new Object();

    public static final void compact(IntKeyedArray table) {
        int size = table.count;
        int[] hashes = table.keys;
        Object[] k = table.values;
        int j = 0;

        for(int i = 0; i < size; ++i) {
            Object v = k[i];
            if (v != tombstone) {
                if (i != j) {
                    hashes[j] = hashes[i];
                    k[j] = v;
                    // Vacated slot is nulled; entries A, tombstone, B become A, B with count 2.
                    k[i] = null;
                }

                ++j;
            }
        }

        table.hasGarbage = false;
        table.count = j;
    }
}
