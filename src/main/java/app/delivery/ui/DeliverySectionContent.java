package app.delivery.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeliverySectionContent implements Function2 {
    public final boolean fast;
    public final DeliveryDetailScreen owner;
    public final boolean showHeader;
    public final List items;

    public DeliverySectionContent(DeliveryDetailScreen deliveryDetailHost, List list, boolean fast, boolean showHeader, int i) {
        this.owner = deliveryDetailHost;
        this.items = list;
        this.fast = fast;
        this.showHeader = showHeader;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's Integer is ignored; RecomposeScopeImplKt.updateChangedFlags(4153) is passed instead, one above the 4152 that
        // DeliverySections hands renderOrderList directly.
        int a = RecomposeScopeImplKt.updateChangedFlags(4153);
        // Forwards the captured list and both flags unchanged.
        this.owner.renderOrderList(this.items, this.fast, this.showHeader, composer, a);
        return Unit.INSTANCE;
    }
}
