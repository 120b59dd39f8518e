package app.select;

import kotlin.coroutines.CoroutineContext;

import coroutines.core.v0_2;

public interface SelectInstance<R> {
    void onSelectRegistered(v0_2 handle);

    /**
     * ResumeRunnable passes its TimeStamp as the clause object and ignores the result.
     */
    boolean trySelect(Object clauseObject, Object result);

    void resumeSelect(Object state);

    CoroutineContext getContext();
}
