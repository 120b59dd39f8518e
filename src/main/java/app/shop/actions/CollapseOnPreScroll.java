/*
 * Coroutine body, launched on a pre-scroll event, that shrinks the top bar. It sets the height
 * state to the offset height minus the current offset value, then records the resulting height in
 * the expanding state's lastTopBarHeight. It never suspends: invoke builds a fresh copy bound to
 * the same TopBarState through create and runs it at once.
 */
package app.shop.actions;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.home.store.DefaultBehaviorOnScroll$nestedScrollConnection$1$onPreScroll$2", f = "ExpandingTopBarScrollBehavior.kt", l = {}, m = "invokeSuspend")
public final class CollapseOnPreScroll extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TopBarState state;

    public CollapseOnPreScroll(TopBarState topBarState, Continuation<? super CollapseOnPreScroll> continuation) {
        super(2, (Continuation) continuation);
        this.state = topBarState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CollapseOnPreScroll(this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CollapseOnPreScroll) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as the resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        TopBarState topBarState = this.state;
        // Example: offsetHeight 100 and a current offset value of 40 give a height of 60.
        float f = topBarState.offsetHeight - ((Number) topBarState.offsetState.getValue()).floatValue();
        topBarState.heightState.setFloatValue(f);
        // Runs after the write above, so it stores whatever getHeight reports for the new height
        // state; swapping the two lines would record the old height.
        topBarState.expandingState.lastTopBarHeight = topBarState.getHeight();
        return Unit.INSTANCE;
    }
}
