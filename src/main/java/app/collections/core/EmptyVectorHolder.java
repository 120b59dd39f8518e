/*
 * Class initialization sets emptySize to 0 and constructs a VectorStore with argument 0.
 */
package app.collections.core;

public final class EmptyVectorHolder {
    public static final int emptySize;

    static {
        emptySize = 0;
        new VectorStore<>(0);
    }
}
