/*
 * A coroutine body that copies one captured error value into a mutable state holder, so anything
 * reading that state sees the new error. create builds a fresh instance from the same two captured
 * values, and invoke chains create and invokeSuspend, so each run works on its own instance.
 */
package app.coupon2;

import continuation.Continuation;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Result;

import result.ResultKt;

import runtime.MutableState;

import coroutines.core.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$3", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponItemStateUpdate extends SuspendLambda implements Function2 {
    public final Result.Error error;
    public final MutableState<Result.Error> errorState;

    public CouponItemStateUpdate(Result.Error error, MutableState<Result.Error> mutableState, Continuation<? super CouponItemStateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.error = error;
        this.errorState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponItemStateUpdate(this.error, this.errorState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponItemStateUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure. There is no suspension point, so the
        // body finishes in one pass and returns Unit.
        ResultKt.throwOnFailure(obj);
        this.errorState.setValue(this.error);
        return Unit.INSTANCE;
    }
}
