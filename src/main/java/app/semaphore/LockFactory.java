/*
 * Holds a d0_2 marker labelled NO_OWNER, and newLock builds a new ExclusiveLockImpl with false on
 * each call.
 */
package app.semaphore;

import dq.d0_2;

public final class LockFactory {
    public static final d0_2 NO_OWNER_MARKER = new d0_2("NO_OWNER");

    public static ExclusiveLockImpl newLock() {
        return new ExclusiveLockImpl(false);
    }
}
