/*
 * Function whose result depends on the kind fixed at construction: kind 0 yields null, and any
 * other kind yields an l_2 built from c_2.a(0, 50).
 */
package app.order.ui;

import kotlin.jvm.functions.Function1;

import s00.c_2;

import y2.l_2;
import y2.n_2;

public final class DefaultSizeFactory implements Function1 {
    public final int action;

    public DefaultSizeFactory(int kind) {
        this.action = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.action) {
            case 0:
                ((Number) value).intValue();
                return null;
            default:
                n_2 size = (n_2) value;
                long offset = c_2.a(0, 50);
                return new l_2(offset);
        }
    }
}
