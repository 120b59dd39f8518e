/*
 * Class initialization sizes a zero-element table through CapacityMath, prepares its metadata
 * words with one marked byte, allocates an element array, and publishes an empty int array as
 * emptyBits.
 */
package app.collections.core;

import collections.ArrayUtils;

public final class EmptyBitArrayHolder {
    public static final int[] emptyBits;

    static {
        long[] groups = CapacityMath.emptyGroups;
        int capacity = CapacityMath.capacityFor(0);
        int max;
        if (capacity > 0) {
            max = Math.max(7, CapacityMath.normalizeCapacity(capacity));
        } else {
            max = 0;
        }
        long[] metadata;
        if (max == 0) {
            metadata = CapacityMath.emptyGroups;
        } else {
            // One long holds 8 metadata bytes, with room for max+1 bytes rounded up; max 7 gives
            // (7+15 & ~7) >> 3 = 2 words.
            metadata = new long[(max + 15 & ~7) >> 3];
            ArrayUtils.fillGroups(metadata);
        }
        // Sets the byte at index max of the metadata words to 0xFF.
        int group = max >> 3;
        // Bit offset of the target byte inside its word; max 7 gives group 0 and shift 56.
        int shift = (max & 7) << 3;
        long word = metadata[group];
        long mask = 255L << shift;
        metadata[group] = word & ~mask | mask;
        int[] elements = new int[max];
        emptyBits = new int[0];
    }
}
