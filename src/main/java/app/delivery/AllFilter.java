/*
 * Maps any Integer argument to the value of ExchangeItem.ALL; the unboxing only rejects null or
 * non-Integer input.
 */
package app.delivery;

import kotlin.jvm.functions.Function1;

import brandi.response.ExchangeItem;

public final class AllFilter implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer)value).intValue();
        return ExchangeItem.ALL.getValue();
    }
}
