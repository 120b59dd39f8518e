package app.page.handlers;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.coroutine.CoroutineScopeProvider;
import kotlinx.coroutines.BuildersKt;
import app.callback.ActionCallback;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen;
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteDismissAction;

public final class LaunchLoadingCoroutine implements Function1 {
    public final CoroutineScopeProvider scope;
    public final ReviewWriteScreen viewModel;
    public final ActionCallback stateHolder;

    public LaunchLoadingCoroutine(CoroutineScopeProvider scope, ReviewWriteScreen viewModel, ActionCallback stateHolder) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Bundle argument makes this cast throw. The bundle's contents are never read.
        Bundle bundle = (Bundle) obj;
        ReviewWriteDismissAction block = new ReviewWriteDismissAction(stateHolder, viewModel, null);
        // Starts the dismiss work in the given scope and returns at once. The value returned by
        // async is discarded.
        BuildersKt.async$default(this.scope, null, null, block, 3, null);
        return Unit.INSTANCE;
    }
}
