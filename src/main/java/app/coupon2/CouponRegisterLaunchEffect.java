/*
 * A coroutine effect body that runs only when an enabled flag is true. It then reads the current
 * error from a state holder and starts a CouponRegisterCollector on a separately supplied scope,
 * which sends that error to the view model as a SetErrorEvent. When the flag is false it does
 * nothing. The body never suspends, and the collector runs on the provided scope rather than
 * inside this coroutine. create copies all four captured values into a new instance for each run.
 */
package app.coupon2;

import coroutine.builders.CoroutineBuildersKt;

import continuation.Continuation;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import couponpager.CouponPagerComposeViewModel;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Result;

import provider.CoroutineScopeProvider;

import result.ResultKt;

import runtime.MutableState;

import coroutines.core.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$2", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponRegisterLaunchEffect extends SuspendLambda implements Function2 {
    public final CoroutineScopeProvider coroutineScope;
    // This state is read as a Boolean in invokeSuspend. Any other stored type makes the cast fail.
    public final MutableState enabled;
    public final MutableState<Result.Error> errorState;
    public final CouponPagerComposeViewModel viewModel;

    public CouponRegisterLaunchEffect(CoroutineScopeProvider coroutineScopeProvider, MutableState mutableState, MutableState mutableState2, CouponPagerComposeViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.coroutineScope = coroutineScopeProvider;
        this.enabled = mutableState;
        this.errorState = mutableState2;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponRegisterLaunchEffect(this.coroutineScope, this.enabled, this.errorState, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponRegisterLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            MutableState<Result.Error> mutableState = this.errorState;
            // The error is read once here and passed by value, so the collector sends the error
            // that was current at launch time.
            Result.Error error = mutableState.getValue();
            CouponRegisterCollector couponRegisterCollector = new CouponRegisterCollector(this.viewModel, error, null);
            // async schedules the collector on the captured scope and its Deferred result is not
            // kept. This body returns at once, without waiting for the event to be sent.
            CoroutineBuildersKt.async(this.coroutineScope, null, couponRegisterCollector, 3);
        }
        return Unit.INSTANCE;
    }
}
