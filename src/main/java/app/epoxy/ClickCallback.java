/*
 * Adapts a DeliveryInfoModel's optional request-click handler into a no-argument Kotlin function,
 * so the model's click can be passed wherever a Function0 is expected.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickCallback implements Function0 {
    public final DeliveryInfoModel listener;

    public ClickCallback(DeliveryInfoModel deliveryInfoModel) {
        this.listener = deliveryInfoModel;
    }

    @Override
    public final Object invoke() {
        DeliveryInfoModel deliveryInfoModel = this.listener;
        // The handler is read on each call rather than at construction, so one set later is still
        // used; when none is set the call does nothing and still returns Unit.
        Function0 function0 = deliveryInfoModel.onRequestClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
