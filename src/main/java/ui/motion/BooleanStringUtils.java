/*
 * Appends the boolean and the delimiter, then returns the builder's whole text; true with ',' adds
 * "true,".
 */
package ui.motion;

public final class BooleanStringUtils {
    public static String appendBooleanAndGet(StringBuilder stringBuilder, boolean value, char delimiter) {
        stringBuilder.append(value);
        stringBuilder.append(delimiter);
        return stringBuilder.toString();
    }
}
