/*
 * Recomposition entry that re-runs the owner's Effect with the composer. The incoming flag value
 * is checked to be an Integer and then dropped.
 */
package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ListActionInvoker implements Function2 {
    /**
     * Host whose Effect is called on each invoke.
     */
    public final DeliveryDetailHost owner;

    public ListActionInvoker(DeliveryDetailHost deliveryDetailHost, int i) {
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // changed flags passed on to the recomposed call
        int a = e2_2.a(9);
        this.owner.Effect(composer, a);
        return Unit.INSTANCE;
    }
}
