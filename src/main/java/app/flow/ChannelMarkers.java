/*
 * Two Symbol sentinels, NULL and DONE, created once in the static initializer and compared by
 * identity.
 */
package app.flow;

import coroutineinternals.Symbol;

public final class ChannelMarkers {
    public static final Symbol doneMarker;
    public static final Symbol nullMarker;
    static {
        nullMarker = new Symbol("NULL");
        doneMarker = new Symbol("DONE");
    }
}
