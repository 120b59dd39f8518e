/*
 * Adapts an AgreementMenuClickAdapter to Function0: each invocation calls the adapter's invoke
 * once and returns Unit.
 */
package app.banner;

import app.home.AgreementMenuClickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0 {
    public final AgreementMenuClickAdapter action;

    public RunAction(AgreementMenuClickAdapter act) {
        super();
        this.action = act;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
