/*
 * Maps a seller to a title model that carries the list position, the navigation item and the
 * product filter. It then sends a store Amplitude event, preceded by a store impression event when
 * animate is set.
 */
package app.shop.actions;

import analytics.payback.NavItem;
import app.filter.ProductFilter;
import app.mapper.ModelMappersKt;
import app.navigation.StoreEvent;
import app.proto.RequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brandi.response.BookMarkRoute;
import tracking.BreadcrumbSource;

public final class PageMoveAction implements Function0<Unit> {
    public final boolean animate;
    public final ProductFilter dialog;
    public final int position;
    public final NavItem navItem;
    public final BookMarkRoute.Seller config;

    public PageMoveAction(BookMarkRoute.Seller seller, boolean animate, int position, BreadcrumbSource navItem, ProductFilter productFilter, String str, String str2) {
        this.config = seller;
        this.animate = animate;
        this.position = position;
        // The navigation source is cast to NavItem, so a source of any other type fails at
        // construction.
        this.navItem = (NavItem) navItem;
        this.dialog = productFilter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        RequestHolder titleModel = ModelMappersKt.toTitleModel(this.config);
        titleModel.index = this.position;
        titleModel.config = this.navItem;
        titleModel.listener = this.dialog;
        // Order matters: the impression event, if any, is sent before the Amplitude event.
        if (this.animate) {
            new StoreEvent.SendStoreImpressionEvent(titleModel, "페이지 이동", null, null, null).sendEvent();
        }
        new StoreEvent.GoToStoreAmplitudeEvent(titleModel).sendEvent();
        return Unit.INSTANCE;
    }
}
