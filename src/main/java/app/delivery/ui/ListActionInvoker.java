package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListActionInvoker implements Function2 {
    public final DeliveryDetailScreen owner;

    public ListActionInvoker(DeliveryDetailScreen deliveryDetailHost, int i) {
        this.owner = deliveryDetailHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed flags passed on to the recomposed call
        int a = RecomposeScopeImplKt.updateChangedFlags(9);
        // The incoming Integer is only cast; Effect always receives the fixed value from
        // RecomposeScopeImplKt.updateChangedFlags(9), never the caller's flags.
        this.owner.Effect(composer, a);
        return Unit.INSTANCE;
    }
}
