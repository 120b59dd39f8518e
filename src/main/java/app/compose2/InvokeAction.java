/*
 * Adapts a ReviewActionRunner to a Kotlin no-argument function: each call runs it once and returns
 * Unit.
 */
package app.compose2;

import app.home.mileage.ReviewActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final ReviewActionRunner action;

    public InvokeAction(ReviewActionRunner action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
