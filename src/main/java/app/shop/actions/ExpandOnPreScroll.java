/*
 * Coroutine body, launched on a pre-scroll event, that writes the state's offsetHeight back into
 * its height state. It never suspends. Unlike the collapse body, it leaves lastTopBarHeight
 * unchanged. Through create, each run gets a fresh copy tied to the same TopBarState.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.home.store.DefaultBehaviorOnScroll$nestedScrollConnection$1$onPreScroll$1", f = "ExpandingTopBarScrollBehavior.kt", l = {}, m = "invokeSuspend")
public final class ExpandOnPreScroll extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TopBarState state;

    public ExpandOnPreScroll(TopBarState topBarState, Continuation<? super ExpandOnPreScroll> continuation) {
        super(2, (Continuation) continuation);
        this.state = topBarState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExpandOnPreScroll(this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ExpandOnPreScroll) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the height changes.
        ResultKt.throwOnFailure(result);
        TopBarState topBarState = this.state;
        // Example: offsetHeight 100 sets the height to 100, whatever the current offset value is.
        float f = topBarState.offsetHeight;
        topBarState.heightState.setFloatValue(f);
        return Unit.INSTANCE;
    }
}
