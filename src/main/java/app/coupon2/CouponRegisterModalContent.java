/*
 * A composable lambda that calls CouponRegisterBottomModal again with the composer it receives. It
 * passes along the sheet value, error, view model and submit handler it captured at construction.
 */
package app.coupon2;

import couponpager.CouponPagerComposeViewModel;

import app.event.MixedStateMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Result;

import runtime.ChangedFlags;
import runtime.Composer;

import sheet.SheetValue;

public final class CouponRegisterModalContent implements Function2 {
    public final SheetValue sheetValue;
    public final Result.Error error;
    public final CouponPagerComposeViewModel viewModel;
    public final MixedStateMapper onSubmit;

    public CouponRegisterModalContent(SheetValue sheetValue, Result.Error error, CouponPagerComposeViewModel viewModel, MixedStateMapper mixedStateMapper, int changed) {
        this.sheetValue = sheetValue;
        this.error = error;
        this.viewModel = viewModel;
        this.onSubmit = mixedStateMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int received in obj2 is read but not forwarded. The call passes a fixed flag
        // constant run through updateChangedFlags, so the flags are the same on every invocation.
        CouponRegisterBottomModalKt.CouponRegisterBottomModal(this.sheetValue, this.error, this.viewModel, this.onSubmit, composer, ChangedFlags.updateChangedFlags(577));
        return Unit.INSTANCE;
    }
}
