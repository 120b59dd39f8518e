package app.semaphore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Lock contract whose lock call takes a continuation of type ContinuationImpl and returns Object.
 */
public interface ExclusiveLock {
    boolean isLocked();

    Object lock(ContinuationImpl continuation);

    boolean tryLock();

    void unlock(Object owner);
}
