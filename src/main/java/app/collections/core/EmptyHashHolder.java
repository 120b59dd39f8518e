/*
 * Class initialization sets emptyInt to 0 and constructs a HashStore with argument 0.
 */
package app.collections.core;

public final class EmptyHashHolder {
    public static final int emptyInt;

    static {
        emptyInt = 0;
        new HashStore<>(0);
    }
}
