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
    public final NavItem logger;
    public final BookMarkRoute.Seller config;

    public PageMoveAction(BookMarkRoute.Seller seller, boolean z, int i, BreadcrumbSource navItem, ProductFilter productFilter, String str, String str2) {
        this.config = seller;
        this.animate = z;
        this.position = i;
        this.logger = (NavItem) navItem;
        this.dialog = productFilter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The mapped model is used without a null check, unlike the expand handler.
        RequestHolder c = ModelMappersKt.toTitleModel(this.config);
        c.index = this.position;
        c.config = this.logger;
        c.listener = this.dialog;
        // The impression event is sent only when animate is set. The go-to-store event is always
        // sent.
        if (this.animate) {
            new StoreEvent.SendStoreImpressionEvent(c, "페이지 이동", null, null, null).sendEvent();
        }
        new StoreEvent.GoToStoreAmplitudeEvent(c).sendEvent();
        return Unit.INSTANCE;
    }
}
