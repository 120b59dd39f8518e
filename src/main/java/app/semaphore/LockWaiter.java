package app.semaphore;

/**
 * Permit contract whose acquire call takes an sm.c_2 continuation and returns Object.
 */
public interface LockWaiter {
    int availablePermits();

    Object acquire(sm.c_2 continuation);

    boolean isBroken();

    void release();
}
