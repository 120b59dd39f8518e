/*
 * Exposes the int constant DEFAULT, which is set to 0 by the static initializer when the class is
 * first initialized.
 */
package app.threads;

public final class ThreadLocalPool {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        ThreadLocal[] threadLocalPool = new ThreadLocal[4];
        for (int counter = 0; counter < threadLocalPool.length; ++counter) {
            threadLocalPool[counter] = new ThreadLocal();
        }
    }
}
