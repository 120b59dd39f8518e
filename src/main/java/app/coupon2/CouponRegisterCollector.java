/*
 * A coroutine body that forwards a captured error to a CouponPagerComposeViewModel by wrapping it
 * in a SetErrorEvent and passing that to sendEvent. CouponRegisterLaunchEffect builds one of these
 * with the error read from its state and starts it with async on its own scope. The event is
 * therefore sent from that scope, not from the launching effect's body. create copies the view
 * model and the error into a fresh instance for each run.
 */
package app.coupon2;

import continuation.Continuation;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import couponpager.CouponPagerComposeViewModel;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;

import model.Result;

import result.ResultKt;

import coroutines.core.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$2$1", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponRegisterCollector extends SuspendLambda implements Function2 {
    public final CouponPagerComposeViewModel viewModel;
    public final Result.Error error;

    public CouponRegisterCollector(CouponPagerComposeViewModel viewModel, Result.Error error, Continuation<? super CouponRegisterCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponRegisterCollector(this.viewModel, this.error, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponRegisterCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The error is the one captured at construction and is not read again. A change to the
        // source state after launch does not reach this event; the value is passed on unchanged.
        CouponPagerComposeEvent.SetErrorEvent event = new CouponPagerComposeEvent.SetErrorEvent(this.error);
        this.viewModel.sendEvent(event);
        return Unit.INSTANCE;
    }
}
