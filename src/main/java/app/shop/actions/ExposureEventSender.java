/*
 * Sends one exposure event for a single product when invoked. The product summary is mapped to a
 * model and stamped with the index given at construction. The model and the product are then
 * passed to a SendProductEvent carrying a fixed event label.
 */
package app.shop.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

import brandi.response.BookMarkRoute;
import brandi.response.ProductListData;

import app.proto.NonBlankText;

import app.mapper.ModelMappersKt;

import app.navigation.ProductEvent2;

public final class ExposureEventSender implements Function0<Unit> {

    public final BookMarkRoute.Seller state;
    public final ProductListData.ProductDataBean item;
    public final int index;

    public ExposureEventSender(ProductListData.ProductDataBean productDataBean, String firstLabel, String secondLabel, BookMarkRoute.Seller seller, int index) {
        this.item = productDataBean;
        this.state = seller;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        ProductListData.ProductDataBean productDataBean = this.item;
        NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
        // Nothing is sent when the mapped model is null.
        if (!ArraysKt.contains(new Object[]{productModelFromSummary}, null)) {
            String sellerName = this.state.name;
            // The index is written onto the mapped model itself, so the event reports the position
            // supplied to the constructor.
            productModelFromSummary.index = this.index;
            new ProductEvent2.SendProductEvent(productDataBean, productModelFromSummary, "노출", null, null).sendEvent();
        }
        return Unit.INSTANCE;
    }
}
