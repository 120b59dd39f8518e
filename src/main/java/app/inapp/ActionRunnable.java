/*
 * Base for a named runnable that, when invokeCallback is called, tells the attached queue to run
 * its next task, or does nothing while no callback is set.
 */
package app.inapp;

public abstract class ActionRunnable implements Runnable {
    public final String actionName;

    public TaskQueueRef callback;

    public ActionRunnable(String actionName) {
        this.actionName = actionName;
    }

    public final void invokeCallback() {
        if (callback != null) callback.queue.runNext();
    }
}
