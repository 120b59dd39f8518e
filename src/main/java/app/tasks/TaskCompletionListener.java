/*
 * Listener that forwards a finished task's outcome to a waiting continuation. An exception resumes
 * the continuation with a failure, a cancellation cancels it with no cause, and otherwise it
 * resumes with the task's result.
 */
package app.tasks;

import coroutines.core.CancellableContinuation;
import stdlib.Result;
import stdlib.ResultKt;
import tasks.OnCompleteListener;
import tasks.Task;

public final class TaskCompletionListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public TaskCompletionListener(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation cancellableContinuation = this.continuation;
        // The exception takes priority over the cancel flag, matching the order TaskAwaiter uses
        // for tasks that are already complete.
        if (exception == null) {
            if (task.isCanceled()) {
                cancellableContinuation.cancel(null);
                return;
            }
            Result.Companion companion = Result.COMPANION;
            cancellableContinuation.resumeWith(task.getResult());
            return;
        }
        Result.Companion companion2 = Result.COMPANION;
        cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
    }
}
