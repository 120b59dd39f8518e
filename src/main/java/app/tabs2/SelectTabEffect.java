/*
 * Click callback for each tab in TabItems. Each call wraps the pager state, target page and
 * onPageChange in a new TabClickSuspendLambda and launches it in the captured scope. It returns
 * Unit immediately rather than waiting for the tab change.
 */
package app.tabs2;

import coroutine.builders.CoroutineBuildersKt;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SelectTabEffect implements Function0 {

    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;
    public final Function1 onPageChange;

    public SelectTabEffect(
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
        TabClickSuspendLambda tabClick = new TabClickSuspendLambda(
            pagerState,
            page,
            onPageChange
        );
        // Every invoke starts a separate coroutine, and none is cancelled here, so two quick
        // clicks run two launches side by side.
        CoroutineBuildersKt.launch(scope, null, (coroutineScope, continuation) -> tabClick.invoke(coroutineScope, continuation), 3);
        return Unit.INSTANCE;
    }
}
