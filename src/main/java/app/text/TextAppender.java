/*
 * Appends a boolean followed by three strings to a builder supplied by the caller.
 */
package app.text;

public final class TextAppender {
    /**
     * Writes flag as true or false first, so ("a", "b", "c", sb, true) yields trueabc.
     */
    public static void appendParts(String first, String second, String third, StringBuilder sb, boolean flag) {
        sb.append(flag);
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }
}
