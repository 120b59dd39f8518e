/*
 * Small helpers that append four strings to a builder in order and close a fixed sequence of
 * Compose groups and a node.
 */
package app.inapp;

import androidx.compose.runtime.Composer;

public final class EventUtils {
    public EventUtils() {
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Ends two replaceable groups, a node, then two more groups; the caller must have opened
     * matching groups and the node, since each end call pops the innermost open one.
     */
    public static void invokeSequence(Composer target) {
        target.endReplaceableGroup();
        target.endReplaceableGroup();
        target.endNode();
        target.endReplaceableGroup();
        target.endReplaceableGroup();
    }
}
