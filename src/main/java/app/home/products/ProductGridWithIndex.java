/*
 * Emits one ProductItem per product, as the other grid renderers in this package do, but adds the
 * captured index field to each position and key. Each position is two rows of spans plus the loop
 * position, offset and index. OverseaCategoryPage.fillTrackingParams builds each item's tracking
 * data from that position. All items share the holder's LazyListState and the FashionDirectSub nav
 * item.
 */
package app.home.products;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;
import app.product3.ProductItemKt2;
import app.proto.NonBlankText;
import app.base.list.FilterRepositoryHolder;
import brandi.response.ProductListData;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;

public final class ProductGridWithIndex implements Function2 {

    public final List<ProductListData.ProductDataBean> items;
    public final OverseaCategoryPage viewModel;
    public final int offset;
    public final int index;
    public final int spanCount;
    public final FilterRepositoryHolder listState;

    public ProductGridWithIndex(List<ProductListData.ProductDataBean> items, OverseaCategoryPage viewModel, int offset, int index, int spanCount, FilterRepositoryHolder listState) {
        this.items = items;
        this.viewModel = viewModel;
        this.offset = offset;
        this.index = index;
        this.spanCount = spanCount;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object bits) {
        Composer composer = (Composer) composerArg;
        // The items render unless the bits masked with 11 equal 2 and composer.getSkipping() is true. In
        // that case only composer.skipToGroupEnd() runs.
        boolean v = (((Number) bits).intValue() & 11) != 2 || !composer.getSkipping();
        if (v) {
            int itemIndex = 0;
            for (Object obj : items) {
                int nthSpan = itemIndex + 1;
                // itemIndex turns negative only after int overflow, and
                // CollectionsKt.throwIndexOverflow then throws, so the throw null after it is not
                // reached in that path.
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean item = (ProductListData.ProductDataBean) obj;
                OverseaCategoryPage viewModel = this.viewModel;
                // This local index shadows the field, which is read as this.index. Example:
                // spanCount 3, offset 4, index 2 and loop position 1 give 3*2+1+4+2 = 13.
                int index = (this.spanCount * 2) + itemIndex + this.offset + this.index;
                NonBlankText trackingParams = OverseaCategoryPage.fillTrackingParams(viewModel, index, item);
                // The key has no prefix and ignores the loop position: offset 4, index 2 and
                // spanCount 3 give "9" for every item in this call.
                String listKey = String.valueOf(this.offset + this.index + this.spanCount);
                LazyListState itemState = this.listState.listState;
                int modifierBits = ProductListData.ProductDataBean.$stable << 12;
                // The loop position before the increment is handed to ProductItem separately from
                // the absolute index.
                int layoutIndex = itemIndex;
                itemIndex = nthSpan;

                // Items are emitted in list order, one call per product, so an empty list emits
                // nothing.
                ProductItemKt2.ProductItem(
                        null,
                        index,
                        listKey,
                        layoutIndex,
                        item,
                        false, false, false, false, false, null, null, null, NavItem.FashionDirectSub.INSTANCE, null,
                        null,
                        itemState,
                        trackingParams,
                        null,
                        0,
                        null,
                        null, false, false, null, null, false, null, false, null, false,
                        null, false, false, null, null,
                        composer,
                        modifierBits,
                        134250496,
                        0,
                        0,
                        2147074017, 511);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
