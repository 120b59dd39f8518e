package app.flow;

import continuations.Continuation;

import flows.FlowCollector;

import kotlin.Unit;

public final class IgnoringCollector implements FlowCollector<Object> {
    public static final IgnoringCollector instance = new IgnoringCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

}
