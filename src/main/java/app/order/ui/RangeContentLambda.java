/*
 * Two-argument content function that draws OrderStatusButton.DrawStatusButton from values captured
 * at construction. It forwards the first invoke argument as the k_2, flags from e2_2.a(changed |
 * 1), and the defaults value unchanged as the final argument.
 */
package app.order.ui;

import brandi.response.ExchangeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class RangeContentLambda implements Function2 {
    public final float offset;
    public final boolean visible;
    public final Function1 action;
    /**
     * Holds the enabled flag.
     */
    public final boolean drawable;
    public final ExchangeItem header;
    /**
     * Holds the modifier, not a click handler; it is the first argument to DrawStatusButton.
     */
    public final androidx.compose.ui.e_2 onClick;
    /**
     * Holds the start argument and is passed before offset; both are floats, so swapping them
     * would still compile.
     */
    public final float title;
    public final int changed;
    public final int defaults;

    public RangeContentLambda(androidx.compose.ui.e_2 modifier, ExchangeItem exchangeItem, boolean enabled, float start, float offset, boolean visible, Function1 callback, int changed, int defaults) {
        this.onClick = modifier;
        this.header = exchangeItem;
        this.drawable = enabled;
        this.title = start;
        this.offset = offset;
        this.visible = visible;
        this.action = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(this.changed | 1);
        // defaults is passed without the e2_2.a adjustment that changed receives.
        OrderStatusButton.DrawStatusButton(this.onClick, this.header, this.drawable, this.title, this.offset, this.visible, this.action, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
