/*
 * Copies a seller's checked flag into the MutableState behind its bookmark button each time the
 * effect runs. Unlike the product version, it makes no comparison and calls no callback, so the
 * state is written even when the values already match.
 */
package app.compose.bookmark;

import androidx.compose.runtime.MutableState;

import brandi.response.BookMarkRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.common.bookmark.SellerBookMarkButtonKt$SellerBookMarkButton$1", f = "SellerBookMarkButton.kt", l = {}, m = "invokeSuspend")
public final class SellerBookMarkSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BookMarkRoute.Seller seller;
    public final MutableState<Boolean> checkedState;

    public SellerBookMarkSync(MutableState<Boolean> checkedState, BookMarkRoute.Seller seller, Continuation<? super SellerBookMarkSync> continuation) {
        super(2, (Continuation) continuation);
        this.checkedState = checkedState;
        this.seller = seller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a new instance built from the same state and seller references, so
        // every instance writes into the one shared state object.
        return (Continuation<Unit>) (Continuation) new SellerBookMarkSync(this.checkedState, this.seller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SellerBookMarkSync) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs without suspending: a failed result is rethrown first; otherwise the state is set
        // and Unit is returned.
        this.checkedState.setValue(this.seller.isChecked());
        return Unit.INSTANCE;
    }
}
