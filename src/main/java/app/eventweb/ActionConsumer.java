/*
 * Adapts a FilterListLambda to the ValueConsumer interface, passing each accepted value straight
 * to the wrapped action's invoke.
 */
package app.eventweb;

import app.compose.callbacks.FilterListLambda;

import reactive.ValueConsumer;

public final class ActionConsumer implements ValueConsumer {
    public final FilterListLambda action;

    public ActionConsumer(final FilterListLambda action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        this.action.invoke(value);
    }
}
