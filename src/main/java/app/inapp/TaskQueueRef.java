package app.inapp;

/** The queue a task was submitted to, which its invokeCallback moves on. */
public final class TaskQueueRef {
    public final TaskQueue queue;

    public TaskQueueRef(TaskQueue queue) {
        this.queue = queue;
    }
}
