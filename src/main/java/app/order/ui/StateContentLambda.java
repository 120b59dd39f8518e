/*
 * Two-argument content function that draws DeliveryBadgeKt.DeliveryBadge for a captured modifier,
 * delivery state, enabled flag and label.
 */
package app.order.ui;

import app.delivery.DeliveryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class StateContentLambda implements Function2 {
    public final int defaults;
    public final String label;
    public final boolean enabled;
    /**
     * Holds the DeliveryState, while drawable holds the modifier.
     */
    public final DeliveryState action;
    public final androidx.compose.ui.e_2 drawable;
    public final int changed;

    public StateContentLambda(androidx.compose.ui.e_2 modifier, DeliveryState deliveryState, boolean enabled, String label, int changed, int defaults) {
        this.drawable = modifier;
        this.action = deliveryState;
        this.enabled = enabled;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(this.changed | 1);
        // changed has 1 ORed in and goes through e2_2.a, while defaults is forwarded as given; the
        // second invoke argument only has to be a Number.
        DeliveryBadgeKt.DeliveryBadge(this.drawable, this.action, this.enabled, this.label, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
