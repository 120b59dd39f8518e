/*
 * Recomposition entry that draws one order list by forwarding the stored items, both flags and the
 * composer to the owner's renderOrderList.
 */
package app.delivery.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class DeliverySectionContent implements Function2 {
    public final boolean fast;
    public final DeliveryDetailHost owner;
    public final boolean showHeader;
    public final List items;

    public DeliverySectionContent(DeliveryDetailHost deliveryDetailHost, List list, boolean fast, boolean showHeader, int i) {
        this.owner = deliveryDetailHost;
        this.items = list;
        this.fast = fast;
        this.showHeader = showHeader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        int a = e2_2.a(4153);
        this.owner.renderOrderList(this.items, this.fast, this.showHeader, composer, a);
        return Unit.INSTANCE;
    }
}
