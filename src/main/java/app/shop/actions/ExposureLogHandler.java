/*
 * Handles a visibility change for a seller's product row. It stores the new value in the
 * MutableState. When the row becomes visible, it sends an exposure event for each of the seller's
 * first count products.
 */
package app.shop.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.BookMarkRoute;
import brandi.response.ProductListData;

import app.proto.NonBlankText;

import app.mapper.ModelMappersKt;

import app.navigation.ProductEvent2;

import androidx.compose.runtime.MutableState;
import kotlin.collections.ArraysKt;

public final class ExposureLogHandler implements Function1<Boolean, Unit> {

    public final MutableState loading;
    public final int count;
    public final BookMarkRoute.Seller holder;

    public ExposureLogHandler(MutableState mutableState, int count, BookMarkRoute.Seller seller, String firstLabel, String secondLabel) {
        this.loading = mutableState;
        this.count = count;
        this.holder = seller;
    }

    @Override
    public final Unit invoke(Boolean value) {
        Boolean visibleValue = value;
        boolean visible = visibleValue;
        // The state is updated for both true and false, and this happens before any events are
        // sent.
        this.loading.setValue(visibleValue);
        if (visible) {
            int total = this.count;
            // Positions run from 0 to count minus 1, so count must not exceed the size of
            // seller.items. For example, count 5 with 3 items fails at position 3.
            for (int position = 0; position < total; position++) {
                BookMarkRoute.Seller seller = this.holder;
                List<ProductListData.ProductDataBean> list = seller.items;
                // A null items list or a null entry is skipped without an event. The position
                // still advances, so later items keep their own index.
                if (list != null) {
                    ProductListData.ProductDataBean productDataBean = list.get(position);
                    if (productDataBean != null) {
                        NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
                        if (!ArraysKt.contains(new Object[]{productModelFromSummary}, null)) {
                            // The model's index is the loop position, so events for items 0, 1 and
                            // 2 carry indices 0, 1 and 2.
                            productModelFromSummary.index = position;
                            new ProductEvent2.SendProductEvent(productDataBean, productModelFromSummary, "노출", null, null).sendEvent();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
