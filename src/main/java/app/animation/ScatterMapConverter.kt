/*
 * Builds a table of keyed value/easing slots and turns it into a map of animation vectors.
 * SlotTable.put places each Slot under an Int key in an open-addressed layout: a packed array of
 * per-position control bytes, read eight at a time as a Long, sits beside parallel key and slot
 * arrays. convert walks the same control words in position order, picks the positions put has
 * written and converts each slot's value through the given TwoWayConverter. The table must be
 * filled before convert is called, because convert copies entries into a fresh map at that moment,
 * together with the table's duration.
 */
package app.animation

import app.collections.core.t_2

/** Converts keyed values into a map of animation vectors. */
internal class ScatterMapConverter<T> : Converter<T> {
    /**
     * Source of every entry convert emits; it is set only by the constructor.
     */
    internal val table: SlotTable<T>

    internal class Slot<T>(
        value: T,
        easing: Easing
    ) : SlotBase<T>(value, easing) {

        // Equality needs both value and easing to match, the same two fields hashCode combines.
        override fun equals(other: Any?): Boolean {
            return (other is Slot<*>) &&
                (other.value == value) && (other.easing == easing)
        }

        override fun hashCode(): Int {
            return 31 * value.hashCode() + easing.hashCode()
        }
    }

    internal class SlotTable<T> : SlotTableBase<T, Slot<T>>() {

        /**
         * Builds a slot with the default easing and returns it. If the key is already present, its
         * position is reused and overwritten, so a duplicate key replaces the earlier slot.
         */
        fun put(value: Float, key: Int): Slot<Float> {
            val slot = Slot(value, Easings.Default)
            // Open-addressing insert, keyed by the spread hash of the key
            val hash = -862048943 * key
            val spread = hash xor (hash shl 16)
            // hash1 picks where probing starts. hash2, the low 7 bits (0..127), becomes the tag in
            // the control byte, so a written tag never has its top bit set.
            val hash1 = spread ushr 7
            val hash2 = spread and 0x7f
            val storage = slots
            val capacity = storage.d
            var probeOffset = hash1 and capacity
            var probeIndex = 0
            probe@ while (true) {
                val metadata = storage.a
                val wordIndex = probeOffset shr 3
                // Eight control bytes are read from probeOffset, which need not be word aligned.
                // Example: probeOffset 10 gives wordIndex 1 and shift 16; the next word supplies
                // the high bytes. When shift is 0, the mask from -shift is zero, which avoids a
                // JVM shift by 64 (treated as 0).
                val shift = (probeOffset and 7) shl 3
                val low = metadata[wordIndex] ushr shift
                val group = ((-shift.toLong() shr 63) and (metadata[wordIndex + 1] shl (64 - shift))) or low
                val tag = hash2.toLong()
                val matched = group xor (tag * 72340172838076673L)
                // matches marks candidate bytes in the group; each candidate is then confirmed
                // against the key array below.
                var matches = (matched - 72340172838076673L) and matched.inv() and -9187201950435737472L
                while (true) {
                    var index: Int
                    if (matches != 0L) {
                        // The lowest marked bit, divided by 8, is the byte offset inside the
                        // group; adding probeOffset and masking with capacity turns it into a
                        // table position.
                        index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                        if (storage.b[index] != key) {
                            // Clears the lowest candidate bit so the next pass tries the next
                            // candidate.
                            matches = matches and (matches - 1L)
                            continue
                        }
                    } else {
                        // No empty slot in this group: probe the next one
                        if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                            probeIndex += 8
                            // The step grows by 8 each time, so from start s the probes visit s+8,
                            // s+24, s+48 and so on, all masked by capacity.
                            probeOffset = (probeOffset + probeIndex) and capacity
                            continue@probe
                        }
                        index = storage.a(hash1)
                        // Grow the storage when no free slot is left
                        if (storage.f == 0 && ((storage.a[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L) {
                            val currentCapacity = storage.d
                            if (currentCapacity > 8) {
                                if ((storage.e.toLong() * 32L).toULong() <= (currentCapacity * 25L).toULong()) {
                                    storage.d(t_2.b(storage.d))
                                } else {
                                    storage.d(t_2.b(storage.d))
                                }
                            } else {
                                storage.d(t_2.b(storage.d))
                            }
                            index = storage.a(hash1)
                        }
                        storage.e++
                        val growthLimit = storage.f
                        val meta = storage.a
                        val metaIndex = index shr 3
                        val previous = meta[metaIndex]
                        val bitShift = (index and 7) shl 3
                        // This is lowered by one only when the byte being replaced reads 128; any
                        // other previous byte leaves it unchanged.
                        storage.f = growthLimit - (if (((previous shr bitShift) and 0xffL) != 128L) 0 else 1)
                        // Clears the 8 bits at bitShift and writes the tag there, leaving the
                        // other seven bytes of the word as they were.
                        meta[metaIndex] = ((255L shl bitShift).inv() and previous) or (tag shl bitShift)
                        // Mirror the control byte into the cloned tail
                        val currentCapacity = storage.d
                        // Example with currentCapacity 15: index 3 gives ((3−7) and 15) + 7 = 19,
                        // a byte past the main run; index 10 gives 3 + 7 = 10, the same byte
                        // again.
                        val cloned = ((index - 7) and currentCapacity) + (currentCapacity and 7)
                        val clonedIndex = cloned shr 3
                        val clonedShift = (cloned and 7) shl 3
                        meta[clonedIndex] = (meta[clonedIndex] and (255L shl clonedShift).inv()) or (tag shl clonedShift)
                    }
                    // The found position and a newly claimed one both end here, so key and slot
                    // are written in either case.
                    storage.b[index] = key
                    storage.c[index] = slot
                    return slot
                }
            }
        }
    }

    constructor(table: SlotTable<T>) {
        this.table = table
    }

    /**
     * Each call builds a new map; entries appear in table position order, not in put order.
     */
    override fun <V : AnimationVector> convert(converter: TwoWayConverter<T, V>):
        ConvertedMap<V> {
            val map = LinkedHashMap<Int, Pair<V, Easing>>()

            val storage = table.slots
            val keys = storage.b
            val values = storage.c
            val metadata = storage.a
            // With fewer than two control words, lastIndex is negative and the map stays empty.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Skip groups whose slots are all empty or deleted
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // (group − lastIndex).inv() ushr 31 is 1 only when group equals lastIndex,
                        // so every group yields 8 positions except the last, which yields 7.
                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until slotCount) {
                            // Bytes below 128 match the 0..127 tags that put writes. Shifting the
                            // word right by 8 each step brings the next byte to the low end.
                            if ((0xffL and word) < 128L) {
                                val index = (group shl 3) + slotIndex
                                @Suppress("UNCHECKED_CAST")
                                val slot = values[index] as Slot<T>
                                map[keys[index]] = converter.convertToVector()(slot.value) to slot.easing
                            }
                            word = word shr 8
                        }
                        // A count below 8 occurs only on the last group, so this ends the scan
                        // there.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    // Also ends the scan when the last group was passed over by the check above.
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }

            return ConvertedMap(map, table.duration)
        }
}
