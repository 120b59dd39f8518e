/*
 * Singleton FlowCollector that drops every value it receives. It returns Unit at once and never
 * suspends.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class IgnoringCollector implements FlowCollector<Object> {
    public static final IgnoringCollector instance = new IgnoringCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

}
