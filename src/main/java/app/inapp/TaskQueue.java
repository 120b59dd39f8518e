package app.inapp;

import java.util.ArrayDeque;

/**
 * Runs the SDK's tasks one at a time, in the order they were submitted. A task calls
 * invokeCallback when it is done, which starts the next one; a task that never calls it holds up
 * the queue.
 */
public final class TaskQueue {
    /** The one queue of the process, created by BluxSdk. */
    public static TaskQueue instance;

    private final ArrayDeque<ActionRunnable> pending = new ArrayDeque<>();
    private boolean running;

    /** Queues the task; it runs at once on this thread when no other task is running. */
    public void submit(ActionRunnable task) {
        task.callback = new TaskQueueRef(this);
        boolean start;
        synchronized (this) {
            pending.add(task);
            start = !running;
            running = true;
        }
        if (start) {
            runNext();
        }
    }

    /** Runs the next waiting task, or marks the queue idle when none is left. */
    public void runNext() {
        ActionRunnable next;
        synchronized (this) {
            next = pending.poll();
            running = next != null;
        }
        if (next != null) {
            next.run();
        }
    }
}
