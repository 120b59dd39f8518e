package app.semaphore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Permit contract whose acquire call takes a ContinuationImpl continuation and returns Object.
 */
public interface LockWaiter {
    int availablePermits();

    Object acquire(ContinuationImpl continuation);

    boolean isBroken();

    void release();
}
