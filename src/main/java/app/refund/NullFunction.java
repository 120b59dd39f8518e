/*
 * One-argument function that casts its input to RefundDetailData, so any other type fails, and
 * always returns null.
 */
package app.refund;

import brandi.response.RefundDetailData;

import kotlin.jvm.functions.Function1;

public final class NullFunction implements Function1 {
    public NullFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        RefundDetailData detailData = (RefundDetailData)value;
        return null;
    }
}
