/*
 * CoroutineContext that forwards get, fold, plus and minusKey unchanged to the wrapped context.
 * Alongside it, the class holds a Throwable passed in as failure.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext {

    public final CoroutineContext context;

    public final Throwable failure;

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // plus and minusKey both return contexts built from the wrapped one. The failure field is
        // therefore not carried into their results.
        return context.plus(other);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    public CombinedContext(CoroutineContext context, Throwable jobFailure) {
        this.failure = jobFailure;
        this.context = context;
    }
}
