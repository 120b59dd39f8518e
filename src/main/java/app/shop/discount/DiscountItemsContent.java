/*
 * Emits one product item for each entry in a group's list of discounted products, inside a
 * composable lambda. Each product is mapped to a model carrying its overall position, a fixed
 * title string and no filter state. The model is then passed to ProductItem together with the
 * scroll state from the holder. Positions use two slots per group, so they stay distinct across
 * groups only while each group has at most two items.
 */
package app.shop.discount;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import brandi.response.ProductListData;

import app.proto.NonBlankText;

import app.mapper.ModelMappersKt;

import app.product3.ProductItemKt2;
import app.product3.ProductTag;

import analytics.payback.NavItem;

import app.base.list.FilterRepositoryHolder;


import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;

public final class DiscountItemsContent implements Function2 {

    public final List<ProductListData.ProductDataBean> items;
    public final int groupIndex;
    public final FilterRepositoryHolder colors;

    public DiscountItemsContent(List<ProductListData.ProductDataBean> list, int groupIndex, SpecialPriceScreen specialPriceScreen, FilterRepositoryHolder holder) {
        this.items = list;
        this.groupIndex = groupIndex;
        this.colors = holder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed bits masked with 11 equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs and no items are emitted.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int index = 0;
            for (Object element : this.items) {
                int nextIndex = index + 1;
                // index overflow guard
                if (index < 0) {
                    // throwIndexOverflow always throws, so the throw null after it is never
                    // reached at run time.
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean productDataBean = (ProductListData.ProductDataBean) element;
                int group = this.groupIndex;
                // For example, group 3 and index 1 give position 7, which serves as both the model
                // index and the item position.
                int position = (group * 2) + index;
                NonBlankText productModelFromSummary = ModelMappersKt.toProductModelFromSummary(productDataBean);
                productModelFromSummary.index = position;
                // state is cleared on every model, so these items carry no filter.
                productModelFromSummary.state = null;
                productModelFromSummary.title = "오늘만 할인중";
                // This string is built from the group alone, so every item in one group gets the
                // same one. Group 3, for example, gives product3.
                String itemKey = "product" + group;
                LazyListState listState = this.colors.listState;
                // The first trailing mask shifts ProductDataBean.$stable left by 12. The other
                // trailing integers are fixed values passed along with the composer.
                ProductItemKt2.ProductItem(null, position, itemKey, index, productDataBean, false, false, false, false, false, ProductTag.Purchase, null, null, NavItem.HomeSale.INSTANCE, null, null, listState, productModelFromSummary, null, 0, null, null, false, false, null, null, true, null, false, null, false, null, false, false, null, null, composer, ProductListData.ProductDataBean.$stable << 12, 134250544, 805306368, 0, 1610406881, 511);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
