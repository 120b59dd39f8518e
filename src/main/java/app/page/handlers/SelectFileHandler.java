/*
 * Two-argument composable callback that calls the review-write screen's collectEvents, passing the
 * captured action callback and the composer it receives. Each invocation repeats the same call
 * with the same stored screen and callback.
 */
package app.page.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.callback.ActionCallback;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen;

public final class SelectFileHandler implements Function2 {
    public final ReviewWriteScreen viewModel;
    public final ActionCallback stateHolder;

    public SelectFileHandler(ReviewWriteScreen viewModel, ActionCallback stateHolder, int i) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        // Flags for the call are derived from the constant 65 by updateChangedFlags, not from the
        // incoming int.
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        this.viewModel.collectEvents(this.stateHolder, composer, changed);
        return Unit.INSTANCE;
    }
}
