/*
 * Click callback for each tab in TabRowItems. Each call wraps the pager state, target page and
 * onPageChange in a new TabSelectCoroutine and launches it in the captured scope. It returns Unit
 * at once without waiting for the coroutine.
 */
package app.tabs2;

import coroutine.builders.CoroutineBuildersKt;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollToTabEffect implements Function0 {

    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;
    public final Function1 onPageChange;

    public ScrollToTabEffect(
        CoroutineScope scope,
        PagerState pagerState,
        int page,
        Function1 onPageChange
    ) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
        this.onPageChange = onPageChange;
    }

    @Override
    public final Object invoke() {
        TabSelectCoroutine tabSelect = new TabSelectCoroutine(
            pagerState,
            page,
            onPageChange
        );
        // Nothing here cancels an earlier launch, so rapid clicks start independent coroutines.
        // The null and the 3 go to launch unchanged.
        CoroutineBuildersKt.launch(scope, null, (launched, continuation) -> tabSelect.run(continuation), 3);
        return Unit.INSTANCE;
    }
}
