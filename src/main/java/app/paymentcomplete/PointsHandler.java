/*
 * Function1 that wraps an incoming Integer point count in a PageEvent.CountEvent.Point and posts
 * it through the fragment's activity view model, mapping null to 0 so an event is still posted.
 */
package app.paymentcomplete;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment;

public final class PointsHandler implements Function1 {
    public final PaymentCompleteFragment fragment;

    public PointsHandler(PaymentCompleteFragment paymentCompleteFragment) {
        this.fragment = paymentCompleteFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Integer points = (Integer) value;
        PaymentCompleteFragment paymentCompleteFragment = this.fragment;
        // e.g. 1500 posts Point(1500); null posts Point(0).
        PageEvent.CountEvent.Point point = new PageEvent.CountEvent.Point(points != null ? points.intValue() : 0);
        Unit unit = Unit.INSTANCE;
        paymentCompleteFragment.getActivityViewModel().postEvent(point);
        return unit;
    }
}
