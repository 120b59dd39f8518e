/*
 * A coroutine step that clears the dialog-loading state. When run, it hands pageErrorState the
 * pair of FALSE and the message, the opposite of ShowDialogLoadingContinuation, which passes TRUE.
 * d is its three-argument entry point: it builds a fresh instance for each call, runs it at once,
 * and gets Unit back without ever suspending.
 */
package app.base.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kr.co.fenlerex.core.base.BaseViewModel$dialogLoading$2", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideDialogLoadingContinuation extends SuspendLambda implements zm.n_2 {
    public final BaseViewModel viewModel;
    public final String message;

    public HideDialogLoadingContinuation(BaseViewModel viewModel, String message, Continuation<? super HideDialogLoadingContinuation> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object d(Object collector, Object error, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable cause = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        // A new instance is created for each call so that the stored continuation belongs to that
        // call only. invokeSuspend then runs with Unit as its input.
        return new HideDialogLoadingContinuation(viewModel, this.message, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the incoming result holds a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.pageErrorState.j(new Pair<>(Boolean.FALSE, this.message));
        return Unit.INSTANCE;
    }
}
