/*
 * Runs when a product in a seller row is chosen. It may first send a page-move event, then it
 * requests navigation to the product. Two separate models are mapped from the same summary: one
 * carries the position for the event, and the other carries the source, filter and source tag for
 * navigation.
 */
package app.shop.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

import brandi.response.BookMarkRoute;
import brandi.response.ProductListData;

import analytics.payback.NavItem;
import tracking.BreadcrumbSource;

import app.filter.ProductFilter;

import app.proto.NonBlankText;

import app.mapper.ModelMappersKt;

import app.navigation.ProductEvent2;

public final class PageMoveEventSender implements Function0<Unit> {

    public final ProductFilter header;
    public final String sourceTag;
    public final int position;
    public final NavItem source;
    public final boolean visible;
    public final BookMarkRoute.Seller state;
    public final ProductListData.ProductDataBean item;

    public PageMoveEventSender(boolean visible, ProductListData.ProductDataBean productDataBean, String firstLabel, String secondLabel, BookMarkRoute.Seller seller, int position, BreadcrumbSource eventData, ProductFilter productFilter, String sourceTag) {
        this.visible = visible;
        this.item = productDataBean;
        this.state = seller;
        this.position = position;
        // eventData is stored by casting it to NavItem, so a BreadcrumbSource of any other type
        // throws ClassCastException at construction.
        this.source = (NavItem) eventData;
        this.header = productFilter;
        this.sourceTag = sourceTag;
    }

    @Override
    public final Unit invoke() {
        boolean shouldLog = this.visible;
        ProductListData.ProductDataBean productDataBean = this.item;
        // The event is sent only when visible is true and the mapping yields a non-null model. The
        // navigation step below depends on neither condition.
        if (shouldLog) {
            NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
            if (!ArraysKt.contains(new Object[]{productModelFromSummary}, null)) {
                String sellerName = this.state.name;
                productModelFromSummary.index = this.position;
                new ProductEvent2.SendProductEvent(productDataBean, productModelFromSummary, "페이지 이동", null, null).sendEvent();
            }
        }
        // Navigation is skipped when the product id has length zero, even if the event above was
        // sent.
        if (productDataBean.getId().length() > 0) {
            // A fresh model is mapped here instead of reusing the event model, so the event's
            // index is not carried into navigation.
            NonBlankText navigationModel = ModelMappersKt.toProductModelFromSummary(productDataBean);
            navigationModel.item = this.source;
            navigationModel.state = this.header;
            navigationModel.title = this.sourceTag;
            new ProductEvent2.GoToProductPositionEvent(navigationModel, null).sendEvent();
        }
        return Unit.INSTANCE;
    }
}
