/*
 * Emits one ProductItem per product, with positions based on offset alone: each position is offset
 * times two plus the loop position. OverseaCategoryPage.fillTrackingParams builds each item's
 * tracking data from that position. Unlike the grid renderers in this package, no span count is
 * involved. All items share the holder's LazyListState, the FashionDirectSub nav item and one key.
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

public final class ProductList implements Function2 {

    public final List<ProductListData.ProductDataBean> items;
    public final OverseaCategoryPage viewModel;
    public final int offset;
    public final FilterRepositoryHolder listState;

    public ProductList(List<ProductListData.ProductDataBean> items, OverseaCategoryPage viewModel, int offset, FilterRepositoryHolder listState) {
        this.items = items;
        this.viewModel = viewModel;
        this.offset = offset;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The items render unless the bits masked with 11 equal 2 and composer.getSkipping() is true. In
        // that case only composer.skipToGroupEnd() runs.
        boolean v = (((Number) changed).intValue() & 11) != 2 || !composer.getSkipping();
        if (v) {
            int index = 0;
            for (Object obj : items) {
                int nthSpan = index + 1;
                // index turns negative only after int overflow, and
                // CollectionsKt.throwIndexOverflow then throws, so the throw null after it is not
                // reached in that path.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean item = (ProductListData.ProductDataBean) obj;
                OverseaCategoryPage viewModel = this.viewModel;
                // Example: offset 5 and loop position 2 give 5*2+2 = 12. The offset is doubled,
                // not added once.
                int itemIndex = (offset * 2) + index;
                NonBlankText trackingParams = OverseaCategoryPage.fillTrackingParams(viewModel, itemIndex, item);
                // Offset 5 gives "product5" for every item in this call.
                String itemId = "product" + offset;
                LazyListState itemState = listState.listState;
                // ProductDataBean.$stable is moved 12 bits left before being passed with the other
                // packed int arguments.
                int modifierBits = ProductListData.ProductDataBean.$stable << 12;
                // The position before the increment goes to ProductItem as the item's index within
                // this list.
                int finalIndex = index;
                index = nthSpan;

                // Items are emitted in list order, one call per product, so an empty list emits
                // nothing.
                ProductItemKt2.ProductItem(
                        null,
                        itemIndex,
                        itemId,
                        finalIndex,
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
