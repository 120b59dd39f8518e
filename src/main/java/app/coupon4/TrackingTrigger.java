/*
 * Each call builds a new coupon-benefit dialog event with a new DialogCallback and emits it.
 */
package app.coupon4;

import actions.DialogCallback;

import app.navigation.DialogEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingTrigger implements Function0
{
    @Override
    public final Object invoke()
    {
        new DialogEvent.GoToCouponBenefitDialogEvent(new DialogCallback(1)).emit();
        return Unit.INSTANCE;
    }
}
