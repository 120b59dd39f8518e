/*
 * Casts its argument to DeliveryInfoTag and returns DELIVERY_INFO for every input, including null
 * and DELIVERY_INFO itself.
 */
package app.refund2;

import kotlin.jvm.functions.Function1;

public final class DeliveryInfoTagMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        DeliveryInfoTag tag = (DeliveryInfoTag)value;
        return DeliveryInfoTag.DELIVERY_INFO;
    }
}
