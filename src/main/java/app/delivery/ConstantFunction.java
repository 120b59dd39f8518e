/*
 * Returns a fixed result per kind, whatever the input value is: kind 0 gives the ExchangeItem.ALL
 * value, kind 1 null, kind 2 Boolean.FALSE, and any other kind 0.
 */
package app.delivery;

import kotlin.jvm.functions.Function1;

import brandi.response.ExchangeItem;

public final class ConstantFunction implements Function1 {
    public final int kind;

    public ConstantFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                ((Integer)value).getClass();
                return 0;
            }
            case 2: {
                ((Boolean)value).getClass();
                return Boolean.FALSE;
            }
            case 1: {
                Integer index = (Integer)value;
                return null;
            }
            case 0: 
        }
        ((Integer)value).intValue();
        return ExchangeItem.ALL.getValue();
    }
}
