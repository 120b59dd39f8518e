package app.semaphore;

import dq.a0_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * A segment that extends a0_2, whose slots array holds SemaphoreConstants.segmentSize entries, all
 * null to begin with.
 */
public final class SemaphoreSegment extends a0_2<SemaphoreSegment> {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int f() {
        // Reports the same count that sizes slots, which keeps the two in step.
        return SemaphoreConstants.segmentSize;
    }

    // Marks the slot as cancelled, then lets the base segment react to it.
    @Override
    public final void g(int index, CoroutineContext context) {
        // An index outside 0 to segmentSize - 1 throws IndexOutOfBoundsException; the context
        // argument is not used.
        this.slots.set(index, SemaphoreConstants.CANCELLED);
        h();
    }

    @Override
    public final String toString() {
        // Prints the inherited c, labelled as id, alongside hashCode().
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
