/*
 * A coroutine effect body that reacts to a captured bottom-sheet value. When the sheet is
 * Expanded, it requests focus for the code field and shows the keyboard. For any other value, it
 * sends a DismissErrorEvent to the view model and resets the shared text-field state to an empty
 * value. It runs in one pass without suspending, and create rebuilds it from the same five
 * captured values.
 */
package app.coupon2;

import continuation.Continuation;

import coroutine.DebugMetadata;
import coroutine.SuspendLambda;

import couponpager.CouponPagerComposeViewModel;

import focus.FolderNavigation;

import intrinsics.CoroutineSingletons;

import keyboard.KeyboardActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;

import result.ResultKt;

import runtime.MutableState;

import coroutines.core.CoroutineScope;

import sheet.SheetValue;

import text.TextFieldValue;

@DebugMetadata(c = "kr.co.quavorix.brandi_app.app.compose.item.my.coupon.CouponRegisterBottomModalKt$CouponRegisterBottomModal$1", f = "CouponRegisterBottomModal.kt", l = {}, m = "invokeSuspend")
public final class CouponRegisterSheetEffect extends SuspendLambda implements Function2 {
    // The sheet value is captured once and compared in invokeSuspend, so reacting to a different
    // sheet value requires a new instance.
    public final SheetValue sheetValue;
    public final FolderNavigation focusRequester;
    public final KeyboardActionCallback keyboardActionCallback;
    public final CouponPagerComposeViewModel viewModel;
    public final MutableState<TextFieldValue> textFieldValue;

    public CouponRegisterSheetEffect(SheetValue sheetValue, FolderNavigation focusRequester, KeyboardActionCallback keyboardActionCallback, CouponPagerComposeViewModel viewModel, MutableState<TextFieldValue> mutableState, Continuation<? super CouponRegisterSheetEffect> continuation) {
        super(2, (Continuation) continuation);
        this.sheetValue = sheetValue;
        this.focusRequester = focusRequester;
        this.keyboardActionCallback = keyboardActionCallback;
        this.viewModel = viewModel;
        this.textFieldValue = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponRegisterSheetEffect(this.sheetValue, this.focusRequester, this.keyboardActionCallback, this.viewModel, this.textFieldValue, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponRegisterSheetEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.sheetValue == SheetValue.Expanded) {
            // Focus is requested before show is called, and the show step is skipped when no
            // keyboard callback was supplied.
            this.focusRequester.requestFocus();
            KeyboardActionCallback keyboardActionCallback = this.keyboardActionCallback;
            if (keyboardActionCallback != null) {
                keyboardActionCallback.show();
            }
        } else {
            // Any value other than Expanded, such as Hidden, lands here. The shown error is
            // dismissed and the field is emptied, so neither the old text nor the old error stays
            // in state.
            this.viewModel.sendEvent(CouponPagerComposeEvent.DismissErrorEvent.INSTANCE);
            TextFieldValue emptyValue = new TextFieldValue(6, 0L, "");
            this.textFieldValue.setValue(emptyValue);
        }
        return Unit.INSTANCE;
    }
}
