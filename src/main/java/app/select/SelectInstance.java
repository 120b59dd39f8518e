/*
 * Operations a select exposes: registering a DisposableHandle, trying a clause with a result,
 * resuming with a state, and reporting its context.
 */
package app.select;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public interface SelectInstance<R> {
    void onSelectRegistered(DisposableHandle handle);

    boolean trySelect(Object clauseObject, Object result);

    void resumeSelect(Object state);

    CoroutineContext getContext();
}
