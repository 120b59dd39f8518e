/*
 * Values shared by the semaphore segments: four separate d0_2 markers, each labelled by its name,
 * and two ints computed once when the class initializes.
 */
package app.semaphore;

import dq.d0_2;
import dq.e0_2;

public final class SemaphoreConstants {
    public static final d0_2 BROKEN;
    public static final d0_2 CANCELLED;
    public static final d0_2 PERMIT;
    public static final d0_2 TAKEN;
    public static final int maxSpinCycles;
    public static final int segmentSize;

    static {
        // Each int comes from e0_2.c, given a dotted name and two numbers. segmentSize also sets
        // every segment's slot count.
        maxSpinCycles = e0_2.c("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
        PERMIT = new d0_2("PERMIT");
        TAKEN = new d0_2("TAKEN");
        BROKEN = new d0_2("BROKEN");
        CANCELLED = new d0_2("CANCELLED");
        segmentSize = e0_2.c("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
    }
}
