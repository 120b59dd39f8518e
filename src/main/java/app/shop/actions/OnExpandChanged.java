/*
 * Callback for an expand toggle. It stores the new value in the expanded state. Only when
 * expanding, it maps the seller to a title model, tags the model with the list position and
 * navigation item, and sends a store impression event.
 */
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
    public final NavItem navItem;
    public final BookMarkRoute.Seller seller;

    public OnExpandChanged(MutableState expandedState, BookMarkRoute.Seller seller, int position, String str, BreadcrumbSource navItem, String str2) {
        this.expandedState = expandedState;
        this.seller = seller;
        this.position = position;
        // The navigation source is cast to NavItem here, so a source of any other type fails at
        // construction.
        this.navItem = (NavItem) navItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        boolean expanded = bool.booleanValue();
        // The state is updated before any event is sent, and on collapse as well as on expand.
        this.expandedState.setValue(bool);
        if (expanded) {
            RequestHolder titleModel = ModelMappersKt.toTitleModel(this.seller);
            // contains finds null in the one-element array only when titleModel is null, so this
            // skips the event when the mapping yields nothing.
            if (!ArraysKt.contains(new Object[]{titleModel}, null)) {
                titleModel.index = this.position;
                titleModel.config = this.navItem;
                new StoreEvent.SendStoreImpressionEvent(titleModel, "노출", null, null, null).sendEvent();
            }
        }
        return Unit.INSTANCE;
    }
}
