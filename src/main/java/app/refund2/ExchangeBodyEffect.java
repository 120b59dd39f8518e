package app.refund2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
        c = "kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen$CreateBody$1",
        f = "ExchangeRefundScreen.kt",
        l = {

        },
        m = "invokeSuspend")
public final class ExchangeBodyEffect extends SuspendLambda implements Function2 {
    // Each create copies the captured screen and states into a new instance.
    public final ExchangeRefundScreen screen;
    public final x6.c_2 progressState;
    public final MutableState<Boolean> refundFlag;
    public final MutableState<Boolean> exchangeFlag;
    public final MutableState<Boolean> cancelFlag;

    public ExchangeBodyEffect(ExchangeRefundScreen screen, x6.c_2 progressState,
                       MutableState refundFlag,
                       MutableState exchangeFlag,
                       MutableState cancelFlag, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.progressState = progressState;
        this.refundFlag = refundFlag;
        this.exchangeFlag = exchangeFlag;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)(new ExchangeBodyEffect(this.screen, this.progressState, this.refundFlag, this.exchangeFlag, this.cancelFlag, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy and runs it with Unit as the result.
        return ((ExchangeBodyEffect)(Object)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Raise the flag matching the screen mode once the progress has finished
        if (((Number)this.progressState.getValue()).floatValue() == 1.0F) {
            ExchangeRefundScreen screen = this.screen;
            // Ordinal 0 raises refund, 1 raises exchange, and every other ordinal raises cancel,
            // so a newly added mode also lands on cancel.
            switch (screen.viewModel.screenMode.provider.get(screen).ordinal()) {
                case 0:
                    this.refundFlag.setValue(true);
                    break;
                case 1:
                    this.exchangeFlag.setValue(true);
                    break;
                default:
                    this.cancelFlag.setValue(true);
            }
        }

        return Unit.INSTANCE;
    }
}
