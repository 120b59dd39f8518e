package app.flow;

import channels.BufferOverflow;

import flows.Flow;

import kotlin.coroutines.CoroutineContext;

/** @param <T> the type of data sent to the flow's receivers */
public interface FusibleFlow<T> extends Flow<T> {
    /**
     * Implementations return a flow that uses the given context, buffer capacity and overflow
     * policy.
     */
    Flow<T> fuseWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
