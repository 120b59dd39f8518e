/*
 * Channel flow operator that passes its upstream flow through unchanged. Collecting it forwards
 * each element from flow straight to the given collector. Fusing with a new context, capacity or
 * overflow policy builds a fresh instance around the same upstream.
 */
package app.flow;

import channels.BufferOverflow;

import continuations.Continuation;

import flows.Flow;
import flows.FlowCollector;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/** @param <T> the type of data sent to the flow's receivers */
public final class ChannelFlowTransform<T> extends ChannelFlowOperator<T, T> {

    @Override
    public final ChannelFlow<T> fuse(CoroutineContext coroutineContext, int channelCapacity, BufferOverflow bufferOverflow) {
        // Keeps the same upstream flow and swaps in only the three settings passed in.
        return new ChannelFlowTransform<>(channelCapacity, bufferOverflow, flow, coroutineContext);
    }

    public ChannelFlowTransform(int capacity, BufferOverflow onBufferOverflow, Flow<T> flow, CoroutineContext coroutineContext) {
        super(capacity, onBufferOverflow, flow, coroutineContext);
    }

    @Override
    public final Flow<T> getChannel() {
        // Returns the upstream flow itself, not a channel built around it.
        return flow;
    }

    @Override
    public final Object collectTo(FlowCollector<? super T> flowCollector, Continuation<? super Unit> cont) {
        // The upstream COROUTINE_SUSPENDED marker is handed back so the caller suspends. Any other
        // result becomes Unit.
        Object b = flow.collect(flowCollector, cont);
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return b;
        }
        return Unit.INSTANCE;
    }
}
