/*
 * Brings a product's bookmark checkbox in line with the product model when the effect runs. The
 * effect compares product.isChecked() with the shown MutableState. On a mismatch it records the
 * model value in lastChecked, tells the optional callback, and then writes the model value into
 * the state. create builds a fresh instance over the same captured objects, and invoke runs it at
 * once.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.common.bookmark.ProductBookMarkButtonKt$ProductBookMarkButton$6", f = "ProductBookMarkButton.kt", l = {}, m = "invokeSuspend")
public final class ProductBookMarkSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BookMarkRoute.OrderModelGroup product;
    public final MutableState<Boolean> checkedState;
    public final Function1<Boolean, Unit> onCheckedChange;

    public ProductBookMarkSync(BookMarkRoute.OrderModelGroup product, MutableState<Boolean> checkedState, Function1<? super Boolean, Unit> onCheckedChange, Continuation<? super ProductBookMarkSync> continuation) {
        super(2, (Continuation) continuation);
        this.product = product;
        this.checkedState = checkedState;
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProductBookMarkSync(this.product, this.checkedState, this.onCheckedChange, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ProductBookMarkSync) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so it finishes in one pass and returns Unit; a failed
        // result passed in is rethrown here first.
        ResultKt.throwOnFailure(result);
        // Only reports and stores the product's state when it differs from the shown one
        if (this.product.isChecked() != this.checkedState.getValue().booleanValue()) {
            this.product.lastChecked = this.product.isChecked();
            Function1<Boolean, Unit> callback = this.onCheckedChange;
            if (callback != null) {
                // The callback receives the state value from before the update, not the model
                // value. For example, model true and state false calls it with false, and then the
                // state is set to true.
                callback.invoke(this.checkedState.getValue());
            }
            this.checkedState.setValue(this.product.lastChecked);
        }
        return Unit.INSTANCE;
    }
}
