/*
 * Coroutine body that starts the coin reward animation once attendance progress is full. It reads
 * the progress State when it runs and, if the value is 1 or more, sends a PlayAnimation event for
 * COIN through the screen's view model; otherwise it finishes with no effect.
 */
package kr.co.quavorix.brandi_app.app.page.attendance;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.attendance2.RewardType;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen$CreateScaffold$1$3$2$1",
        f = "AttendanceScreen.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CoinRewardCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AttendanceScreen screen;
    public final State progress;

    public CoinRewardCollector(AttendanceScreen screen, State progress, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same screen and progress, so nothing
        // carries over between runs.
        return (Continuation<Unit>) (Continuation) new CoinRewardCollector(screen, progress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoinRewardCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the value passed in carries a failure, before any event can be sent.
        ResultKt.throwOnFailure(value);
        // The State must hold a Number or the cast throws; 0.99 sends nothing, while 1.0 or 1.2
        // sends the event.
        if (((Number) progress.getValue()).floatValue() >= 1F) {
            screen.getViewModel().sendEvent(new AttendanceEvent.PlayAnimation(RewardType.COIN));
        }

        return Unit.INSTANCE;
    }
}
