/*
 * Function1 whose behaviour is picked by classId: 0 treats the target as a PaymentCompleteFragment
 * and posts the incoming Integer as a coupon-count event to its activity view model; any other id
 * treats the target as a BaseActivity and the value as a NavigationAction, navigating to its
 * destination with its argument bundle and nav options.
 */
package app.paymentcomplete;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import logging.AppLogger;

import app.base2.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base2.BaseActivity;
import app.base2.BaseFragment;

import app.bundle.BundleWriter;

import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment;

public final class DispatchFunction implements Function1 {
    /**
     * Only 0 has its own branch; every other value, negative or large, takes the navigation
     * branch.
     */
    public final int classId;
    public final Object target;

    public DispatchFunction(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 0: {
                BaseFragment fragment = (PaymentCompleteFragment) this.target;
                Integer couponCount = (Integer) value;
                // A null coupon count is posted as 0 instead of being dropped.
                fragment.getActivityViewModel().postEvent(
                        new PageEvent.CountEvent.CouponCount(couponCount != null ? couponCount.intValue() : 0));
                return Unit.INSTANCE;
            }
            default: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                NavigationAction request = (NavigationAction) value;
                AppLogger.log("pushFragment next");
                int destinationId = request.getResId();
                BundleWriter arguments = request.getArgs();
                NavOptions navOptions = request.getNavOptions();
                request.getExtras();
                // Stays null when the request carries no BundleWriter, so navigation then gets no
                // arguments.
                Bundle bundle = null;
                androidx.navigation.NavController navController = baseActivity.getNavController();
                // Without a NavController the request is dropped: nothing navigates, nothing is
                // reported, and Unit is still returned.
                if (navController != null) {
                    if (arguments != null) {
                        bundle = arguments.bundle;
                    }
                    // Navigator extras are passed as null.
                    navController.navigate(destinationId, bundle, navOptions, null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
