/*
 * Suspends a coroutine until a Task finishes. A task that is already complete is answered at once:
 * its exception is rethrown, a cancelled task raises CancellationException, and otherwise its
 * result is returned. An incomplete task gets a cancellable continuation and a
 * TaskCompletionListener registered on the direct executor. The call then returns either the
 * suspended marker or a result that is already available.
 */
package app.tasks;

import coroutines.core.CancellableContinuation;
import intrinsics.CoroutineSingletons;
import intrinsics.IntrinsicsKt;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import refs.ContinuationRef;
import tasks.Task;

public final class TaskAwaiter {
    public static final Object awaitTask(Task task, ContinuationRef continuationRef) {
        if (!task.isComplete()) {
            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuationRef));
            // Cancellability has to be set up before the listener is registered, because on the
            // direct executor the listener may resume the continuation right away.
            cancellableContinuation.initCancellability();
            TaskCompletionListener listener = new TaskCompletionListener(cancellableContinuation);
            Executor executor = DirectExecutor.INSTANCE;
            task.addOnCompleteListener(executor, listener);
            Object result = cancellableContinuation.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return result;
        }
        // The exception is checked first, so a task that has both an exception and the cancel flag
        // rethrows the exception.
        Exception exception = task.getException();
        if (exception != null) {
            throw sneakyThrow(exception);
        } else if (!task.isCanceled()) {
            return task.getResult();
        } else {
            throw new CancellationException("Task " + task + " was cancelled normally.");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
