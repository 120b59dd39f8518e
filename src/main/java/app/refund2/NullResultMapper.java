/*
 * Casts its argument to RefundEstimateData and always returns null, whatever the data holds.
 */
package app.refund2;

import kotlin.jvm.functions.Function1;

import brandi.response.RefundEstimateData;

public final class NullResultMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        RefundEstimateData data = (RefundEstimateData)value;
        return null;
    }
}
