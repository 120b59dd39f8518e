/*
 * Callback taking a Bundle that starts a job in the captured coroutine scope and returns Unit at
 * once. The job runs the review-write dismiss action, built from the list state and the screen.
 * Since the job is started asynchronously, the caller continues before the action finishes, and
 * each invocation starts its own job.
 */
package app.page.handlers;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;
import coroutine.builders.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kr.co.quavorix.brandi_app.app.page.review_write_act.MviEffectLauncher.ReviewWriteEffectHandler.ReviewWriteDismissAction;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen;

public final class LaunchLoadingCoroutine implements Function1 {
    public final CoroutineScope scope;
    public final ReviewWriteScreen viewModel;
    public final LazyListState stateHolder;

    public LaunchLoadingCoroutine(CoroutineScope scope, ReviewWriteScreen viewModel, LazyListState stateHolder) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object arg) {
        // The cast throws ClassCastException if the argument is not a Bundle.
        Bundle bundle = (Bundle) arg;
        ReviewWriteDismissAction action = new ReviewWriteDismissAction(stateHolder, viewModel);
        // The coroutine's scope argument is not used. Only the continuation goes to run, which
        // lets the action suspend and resume inside the job.
        Function2 block = (coroutineScope, continuation) -> action.run((kotlin.coroutines.Continuation) continuation);
        // The returned Deferred is dropped, so nothing here awaits the job or reads its result.
        CoroutineBuildersKt.async(this.scope, null, block, 3);
        return Unit.INSTANCE;
    }
}
