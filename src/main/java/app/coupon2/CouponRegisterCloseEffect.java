/*
 * A one-shot coroutine body that releases input focus and hides the keyboard. It holds a
 * FocusManager, an optional keyboard callback and a FolderNavigation object, and create copies all
 * three into a new instance for each run. invokeSuspend runs to completion without suspending. It
 * clears focus through the manager, calls hide when a callback is present, and then calls
 * freeFocus. CouponRegisterDismissEffect performs the same three steps in the reverse order.
 */
package app.coupon2;

import continuation.Continuation;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import focus.FocusManager;
import focus.FolderNavigation;

import intrinsics.CoroutineSingletons;

import keyboard.KeyboardActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultKt;

import coroutines.core.CoroutineScope;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$4$2$2$1", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponRegisterCloseEffect extends SuspendLambda implements Function2 {
    public final FocusManager focusManager;
    public final KeyboardActionCallback keyboardActionCallback;
    public final FolderNavigation focusRequester;

    public CouponRegisterCloseEffect(KeyboardActionCallback keyboardActionCallback, FocusManager focusManager, FolderNavigation focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusManager = focusManager;
        this.keyboardActionCallback = keyboardActionCallback;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponRegisterCloseEffect(this.keyboardActionCallback, this.focusManager, this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponRegisterCloseEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Focus is cleared with false, the same argument used by every focus-clearing call in
        // these callbacks.
        this.focusManager.clearFocus(false);
        KeyboardActionCallback keyboardActionCallback = this.keyboardActionCallback;
        // The keyboard callback may be null. In that case only the hide step is skipped and the
        // rest of the body still runs.
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        // freeFocus runs last here, after the focus manager has already cleared focus.
        this.focusRequester.freeFocus();
        return Unit.INSTANCE;
    }
}
