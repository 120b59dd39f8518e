/*
 * A one-shot coroutine body that gives up focus and hides the keyboard. It calls freeFocus on the
 * FolderNavigation object, calls hide if a keyboard callback was supplied, and finally clears
 * focus through the FocusManager. It runs to completion without suspending. The constructor takes
 * its arguments in a different order from the field order, and create passes them back in
 * constructor order. CouponRegisterCloseEffect performs the same steps in reverse.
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

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$4$2$1$1", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponRegisterDismissEffect extends SuspendLambda implements Function2 {
    public final FolderNavigation focusRequester;
    public final KeyboardActionCallback keyboardActionCallback;
    public final FocusManager focusManager;

    public CouponRegisterDismissEffect(KeyboardActionCallback keyboardActionCallback, FocusManager focusManager, FolderNavigation focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.keyboardActionCallback = keyboardActionCallback;
        this.focusManager = focusManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponRegisterDismissEffect(this.keyboardActionCallback, this.focusManager, this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponRegisterDismissEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.focusRequester.freeFocus();
        KeyboardActionCallback keyboardActionCallback = this.keyboardActionCallback;
        // This null check lets the effect run when no keyboard callback is available; only the
        // hide step is skipped.
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        // Clearing focus comes last here, after the FolderNavigation object has already released
        // focus.
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
