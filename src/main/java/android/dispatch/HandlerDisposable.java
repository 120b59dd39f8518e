/*
 * Cancels one posted task: dispose passes the captured runnable to removeCallbacks on the
 * MainHandler's inner handler field.
 */
package android.dispatch;

import coroutines.core.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {

    public final MainHandler handler;
    public final Runnable task;

    public HandlerDisposable(MainHandler $outer, Runnable task) {
        this.handler = $outer;
        this.task = task;
    }

    @Override
    public final void dispose() {
        Runnable task = this.task;
        this.handler.handler.removeCallbacks(task);
    }
}
