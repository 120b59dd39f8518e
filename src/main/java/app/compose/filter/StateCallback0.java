/*
 * Reports a filter's id to an int listener from a click handler that takes no arguments. The id is
 * read from the bean at call time, not at construction.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.filter.IntEventForwarder;
import brandi.response.CategoryFilterData2;

public final class StateCallback0 implements Function0 {
    public final IntEventForwarder callback;
    public final CategoryFilterData2.CategoryFilterBean state;

    public StateCallback0(IntEventForwarder callback, CategoryFilterData2.CategoryFilterBean state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // -1 stands for a missing id
        Integer temp = state.id != null ? state.id.intValue() : -1;
        // A bean with id 12 sends 12, and one with a null id sends -1.
        callback.invoke(temp);
        return Unit.INSTANCE;
    }
}
