/*
 * A coroutine step that clears the loading flag. When run, it hands loadingState FALSE, the
 * opposite of ShowLoadingContinuation, which passes TRUE. d is its three-argument entry point: it
 * builds a fresh instance for each call and runs it at once, and the step returns Unit without
 * ever suspending.
 */
package app.base.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kr.co.fenlerex.core.base.BaseViewModel$loading$2", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingContinuation extends SuspendLambda implements zm.n_2 {
    public final BaseViewModel viewModel;

    public HideLoadingContinuation(BaseViewModel viewModel, Continuation<? super HideLoadingContinuation> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object d(Object collector, Object error, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable cause = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        // Each call gets its own instance holding only that call's continuation.
        return new HideLoadingContinuation(viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws for a failed incoming result before the flag is changed.
        ResultKt.throwOnFailure(result);
        this.viewModel.loadingState.j(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
