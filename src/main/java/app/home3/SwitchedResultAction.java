/*
 * Dispatches on kind. Kind 0 ignores its Boolean argument and reports whether the captured
 * NavigationRequest's status equals 2. Kind 1 passes the first element of a non-null Pair, as a
 * Result.Error, to the coupon fragment's controller. Any other kind passes the argument as a
 * Bundle to OrderController.onInstallmentMonthPicked.
 */
package app.home3;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.Result;

import requests.NavigationRequest;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment;

public final class SwitchedResultAction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchedResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                NavigationRequest request = (NavigationRequest) target;
                ((Boolean) obj).booleanValue();
                NavigationRequest action = request;
                // The status is read at call time, so the answer follows the request's current
                // status.
                return Boolean.valueOf(action.status == 2);
            case 1:
                CouponAvailableProductFragment fragment = (CouponAvailableProductFragment) target;
                Pair errorState = (Pair) obj;
                // A null pair leaves the controller's error data untouched.
                if (errorState != null) {
                    fragment.getController().setErrorData((Result.Error) errorState.getFirst());
                }
                return Unit.INSTANCE;
            default:
                OrderController.onInstallmentMonthPicked((OrderController) target, (Bundle) obj); return Unit.INSTANCE;
        }
    }
}
