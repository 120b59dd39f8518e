/*
 * Appends the float and the delimiter, then returns the builder's whole text; FlingResult.toString
 * closes with ')'.
 */
package ui.motion;

public final class FloatStringUtils {
    public static String appendFloatAndGet(StringBuilder stringBuilder, float value, char delimiter) {
        stringBuilder.append(value);
        stringBuilder.append(delimiter);
        return stringBuilder.toString();
    }
}
