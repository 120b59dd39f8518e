/*
 * Appends first, then suffix, and returns the builder's full text, with earlier contents kept in
 * front; a null string appends "null".
 */
package ui.motion;

public final class StringPairUtils {

    public static String appendStringsAndGet(StringBuilder stringBuilder, String first, String suffix) {
        stringBuilder.append(first);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
