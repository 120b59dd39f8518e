/*
 * A coroutine step that raises the loading flag. When run, it hands loadingState TRUE, the
 * opposite of HideLoadingContinuation. It takes the two-argument form of a collector and a
 * continuation. invoke builds a fresh copy through create and runs it straight away, and the step
 * returns Unit without ever suspending.
 */
package app.base.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kr.co.fenlerex.core.base.BaseViewModel$loading$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingContinuation extends SuspendLambda implements Function2 {
    public final BaseViewModel viewModel;

    public ShowLoadingContinuation(BaseViewModel viewModel, Continuation<? super ShowLoadingContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored, and the copy keeps only the view model and the new
        // completion.
        return (Continuation<Unit>) (Continuation) new ShowLoadingContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Each call runs on its own copy, so continuations from separate calls never mix.
        return ((ShowLoadingContinuation) (Object) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the flag is set.
        ResultKt.throwOnFailure(result);
        this.viewModel.loadingState.j(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
