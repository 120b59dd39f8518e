package app.semaphore;

/**
 * Lock contract whose lock call takes a continuation of type sm.c_2 and returns Object.
 */
public interface ExclusiveLock {
    boolean isLocked();

    Object lock(sm.c_2 continuation);

    boolean tryLock();

    void unlock(Object owner);
}
