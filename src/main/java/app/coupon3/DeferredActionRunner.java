/*
 * Defers one of two navigation steps until invoked. Variant 0 runs the navigator callback of a
 * captured CouponSelectSheet. Any other variant builds a GoToDeliveryModifyFragmentEvent from a
 * DeliveryInfoModel's request text and visibility and calls navigate on it.
 */
package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epoxy.DeliveryInfoModel;
import navigation.NavigationEvent;

public final class DeferredActionRunner implements Function0 {
    public final int variant;
    public final Object target;

    public DeferredActionRunner(int variant, Object obj) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((CouponSelectSheet) this.target).navigator.invoke();
                return Unit.INSTANCE;
            default:
                DeliveryInfoModel deliveryInfoModel = (DeliveryInfoModel) this.target;
                deliveryInfoModel.getClass();
                // The request fields are read when invoke runs, so changes made to the model after
                // construction appear in the event.
                new NavigationEvent.GoToDeliveryModifyFragmentEvent(deliveryInfoModel.requestText, deliveryInfoModel.requestVisibility).navigate();
                return Unit.INSTANCE;
        }
    }
}
