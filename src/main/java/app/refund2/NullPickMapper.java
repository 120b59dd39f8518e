/*
 * Casts its argument to a bank entry, so other non-null types throw, and always returns null.
 */
package app.refund2;

import kotlin.jvm.functions.Function1;

import brandi.response.OrderRequestCancelData;

public final class NullPickMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        OrderRequestCancelData.DataBean.BanksBean bank = (OrderRequestCancelData.DataBean.BanksBean)value;
        return null;
    }
}
