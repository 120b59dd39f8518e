/*
 * Maps its input by kind: kind 0 ignores the argument and returns Integer -1. Any other kind
 * returns a SellerFilterItem's id as text.
 */
package app.home;

import app.callbacks3.SellerFilterItem;

import kotlin.jvm.functions.Function1;

public final class IndexToTextFunction implements Function1 {
    public final int kind;

    public IndexToTextFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return -1;
            default:
                // For example, id 42 gives "42"; an argument that is not a SellerFilterItem throws
                // ClassCastException.
                return String.valueOf(((SellerFilterItem) p0).id);
        }
    }
}
