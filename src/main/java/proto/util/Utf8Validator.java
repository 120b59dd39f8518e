package proto.util;

public final class Utf8Validator {

    /**
     * Returns -1 for an out-of-range pair. Otherwise both bytes are packed into one int, with the
     * second byte shifted left by 8.
     */
    public static int combineTwoBytes(int byteOne, int byteTwo) {
        // The lead byte may be at most 0xF4 and the next byte must be a continuation byte.
        if (byteOne > (byte) 0xF4 || byteTwo > (byte) 0xBF) {
            return -1;
        }

        return byteOne ^ (byteTwo << 8);
    }

    /**
     * start is the index just after the lead byte, so limit - start is the number of bytes left
     * after it. Only 0 to 2 are expected; any other count throws AssertionError.
     */
    public static int partialCodePoint(byte[] bytes, int start, int limit) {
        byte one = bytes[start - 1];
        switch (limit - start) {
            case 0:
                return one > (byte) 0xF4 ? -1 : one;
            case 1:
                return combineTwoBytes(one, bytes[start]);
            case 2:
                byte two = bytes[start];
                byte three = bytes[start + 1];

                // The lead byte may be at most 0xF4 and the next bytes must be continuation bytes.
                if (one > (byte) 0xF4 || two > (byte) 0xBF || three > (byte) 0xBF) {
                    return -1;
                }

                return one ^ (two << 8) ^ (three << 16);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns 0 when the range ends on a complete character and -1 on malformed input. Any other
     * value describes an unfinished trailing sequence.
     */
    public static int validateUtf8(byte[] bytes, int index, int limit) {
        // Fast skip leading ascii
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // The whole range was ASCII.
        if (index >= limit) {
            return 0;
        }

        while (index < limit) {
            int next = index + 1;
            byte byteValue = bytes[index];
            if (byteValue < 0) {
                // Below -32 means 0x80 to 0xDF. Stray continuation bytes 0x80 to 0xBF also land
                // here and fail the -62 check.
                if (byteValue < -32) {
                    // Two-byte form; the input ends after the lead byte.
                    if (next >= limit) {
                        return byteValue;
                    }
                    // Lead bytes 0xC0 and 0xC1 would give an overlong encoding.
                    if (byteValue >= -62) {
                        index += 2;
                        // -65 is 0xBF, so a value at most -65 is a continuation byte.
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                } else if (byteValue < -16) {
                    // Three-byte form.
                    if (next >= limit - 1) {
                        // Fewer than two bytes follow the lead byte, so the partial state is
                        // returned instead of -1.
                        return partialCodePoint(bytes, next, limit);
                    }
                    int third = index + 2;
                    byte byteTwo = bytes[next];
                    // Rejects overlong encodings after 0xE0 and surrogates after 0xED.
                    if (byteTwo <= -65 && (byteValue != -32 || byteTwo >= -96) && (byteValue != -19 || byteTwo < -96)) {
                        index += 3;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                } else {
                    // Four-byte form.
                    if (next >= limit - 2) {
                        return partialCodePoint(bytes, next, limit);
                    }
                    int third = index + 2;
                    int byteTwo = bytes[next];
                    if (byteTwo <= -65) {
                        // Example: lead 0xF0 (-16) with 0x90 (-112) gives 0 + 0 >> 30 = 0, which
                        // is accepted. Lead 0xF4 (-12) with 0x90 gives 0 + 0x40000000 >> 30 = 1,
                        // which is rejected.
                        byteTwo += 112;
                        // Rejects overlong encodings and code points above U+10FFFF.
                        if (byteTwo + (byteValue << 28) >> 30 == 0) {
                            int fourth = index + 3;
                            if (bytes[third] <= -65) {
                                index += 4;
                                if (bytes[fourth] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // Every failed check in the three forms ends here.
                return -1;
            }
            index = next;
        }
        return 0;
    }
}
