package app.shop.actions;

import analytics.payback.NavItem;
import app.mapper.ModelMappersKt;
import app.navigation.StoreEvent;
import app.proto.RequestHolder;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import brandi.response.BookMarkRoute;
import tracking.BreadcrumbSource;

public final class OnExpandChanged implements Function1<Boolean, Unit> {
    public final MutableState expandedState;
    public final int position;
    public final NavItem logger;
    public final BookMarkRoute.Seller trackedRef;

    public OnExpandChanged(MutableState mutableState, BookMarkRoute.Seller seller, int i, String str, BreadcrumbSource navItem, String str2) {
        this.expandedState = mutableState;
        this.trackedRef = seller;
        this.position = i;
        this.logger = (NavItem) navItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        // The state follows both true and false. Only a change to true sends an impression.
        this.expandedState.setValue(bool);
        if (booleanValue) {
            RequestHolder c = ModelMappersKt.toTitleModel(this.trackedRef);
            // No impression is sent when the mapped model is null.
            if (!ArraysKt.contains(new Object[]{c}, null)) {
                c.index = this.position;
                c.config = this.logger;
                new StoreEvent.SendStoreImpressionEvent(c, "노출", null, null, null).sendEvent();
            }
        }
        return Unit.INSTANCE;
    }
}
