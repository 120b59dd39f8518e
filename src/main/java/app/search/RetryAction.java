/*
 * Calls the retry handler once per invocation; onRetry must be non-null, or invoke throws
 * NullPointerException.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.NudgeHideHandler;

public final class RetryAction implements Function0 {
    public final NudgeHideHandler onRetry;

    public RetryAction(NudgeHideHandler nudgeHideHandler) {
        this.onRetry = nudgeHideHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        onRetry.invoke();
        return Unit.INSTANCE;
    }
}
