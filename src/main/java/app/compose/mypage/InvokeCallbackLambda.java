/*
 * Adapts an OpenOrdersAction to a Function0: invoke calls the held action and then returns Unit.
 */
package app.compose.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.home3.OpenOrdersAction;

public final class InvokeCallbackLambda implements Function0 {

    public final OpenOrdersAction callback;

    public InvokeCallbackLambda(OpenOrdersAction callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        callback.invoke();

        return Unit.INSTANCE;
    }
}
