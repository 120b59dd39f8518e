/*
 * Class initialization constructs a LongStore with argument 0, then publishes an empty long array.
 */
package app.collections.core;

public final class EmptyLongArrayHolder {
    public static final long[] emptyLongs;

    static {
        new LongStore(0);
        emptyLongs = new long[0];
    }
}
