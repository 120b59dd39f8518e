package app.flow;

import app.coroutine.UndispatchedRunner;

import continuations.Continuation;

import flows.Flow;
import flows.FlowBlock;
import flows.FlowCollector;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Runs the collecting block undispatched in a child SafeProducerCoroutine
 * @param <T> the type of data sent to the flow's receivers
 */
public final class ScopedCollector<T> implements Flow<T> {

    public final FlowBlock flow;

    @Override
    public final Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> cont) {
        ScopedFlowCollector coroutine = new ScopedFlowCollector(flow, flowCollector, null);
        // The child coroutine takes the caller's continuation and the caller's context.
        SafeProducerCoroutine<Unit> start = new SafeProducerCoroutine<>(cont, cont.getContext());
        // Runs the block undispatched, passing the same coroutine as both the first and the second
        // argument.
        Object collect = UndispatchedRunner.runUndispatched(start, start, coroutine);
        // The suspension marker goes up unchanged; any other result is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public ScopedCollector(FlowBlock flow) {
        this.flow = flow;
    }
}
