/*
 * Click action that calls the QuantityChangeHandler with the captured index, boxed to an Integer,
 * and the event item, then returns Unit.
 */
package app.status;

import brandi.response.EventListResponse;

import event.QuantityChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function0 {
    //handler(index, state)
    public final QuantityChangeHandler callback;
    public final int index;
    public final EventListResponse.EventItem state;

    public ScreenActionLambda(int index, QuantityChangeHandler callback, EventListResponse.EventItem state) {
        // All three values are fixed at construction, so every click reports the same index and
        // item.
        this.callback = callback;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        EventListResponse.EventItem state = this.state;
        Integer boxInt = this.index;
        // The arguments go in the order (index, state).
        this.callback.invoke(boxInt, state);
        return Unit.INSTANCE;
    }
}
