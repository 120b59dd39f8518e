/*
 * FlowCollector that sends each emitted value into a SendChannel. This lets a flow be collected
 * into a producer's channel.
 */
package app.flow;

import channels.ProducerScope;
import channels.SendChannel;

import continuations.Continuation;

import flows.FlowCollector;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** @param <T> the type of data sent to the flow's receivers */
public final class CollectorAdapter<T> implements FlowCollector<T> {
    public final SendChannel<T> target;

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // send may suspend while the channel cannot accept the value. In that case its suspension
        // marker is returned as is; otherwise the result is Unit.
        Object n = target.send(value, continuation);
        if (n == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return n;
        }
        return Unit.INSTANCE;
    }

    /**
     * The ProducerScope passed in serves as the target channel.
     */
    public CollectorAdapter(ProducerScope target) {
        this.target = target;
    }
}
