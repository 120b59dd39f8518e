/*
 * A coroutine step that sets the dialog-loading state. When run, it hands pageErrorState the pair
 * of TRUE and the message, the opposite of HideDialogLoadingContinuation. It takes the
 * two-argument form of a collector and a continuation. invoke builds a fresh copy through create
 * and runs it straight away, and invokeSuspend returns Unit without ever suspending.
 */
package app.base.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kr.co.fenlerex.core.base.BaseViewModel$dialogLoading$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowDialogLoadingContinuation extends SuspendLambda implements Function2 {
    public final BaseViewModel viewModel;
    public final String message;

    public ShowDialogLoadingContinuation(BaseViewModel viewModel, String message, Continuation<? super ShowDialogLoadingContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored. The copy keeps only the view model, the message and the
        // new completion.
        return (Continuation<Unit>) (Continuation) new ShowDialogLoadingContinuation(viewModel, this.message, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Running a new copy instead of this instance keeps each call's continuation separate.
        return ((ShowDialogLoadingContinuation) (Object) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.pageErrorState.j(new Pair<>(Boolean.TRUE, this.message));
        return Unit.INSTANCE;
    }
}
