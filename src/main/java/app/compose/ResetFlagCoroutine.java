/*
 * Suspend lambda that, when started in a coroutine scope, sets the captured boolean state to false
 * in one step without suspending. Each invoke builds a fresh instance through create with the same
 * state and runs it, so the lambda can be launched any number of times.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.MutableState;

import qm.Continuation;

import sm.DebugMetadata;
import sm.SuspendLambda;

import coroutines.core.CoroutineScope;

import rm.CoroutineSingletons;

import mm.ResultKt;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.page.product_frag.review.PhotoReviewDetailScreenKt$ReviewProductTextContent$1$1$1", f = "PhotoReviewDetailScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> flag;

    public ResetFlagCoroutine(MutableState<Boolean> mutableState, Continuation<? super ResetFlagCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.flag = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same MutableState, so every run resets the one flag the
        // caller holds.
        ResetFlagCoroutine resetFlagCoroutine = new ResetFlagCoroutine(this.flag, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) resetFlagCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        // There is no suspension point, so the result is Unit on the first and only pass.
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
