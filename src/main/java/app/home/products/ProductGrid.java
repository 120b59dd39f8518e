/*
 * Emits one ProductItem per product in the list. Each item is tagged with the FashionDirectSub nav
 * item and shares the holder's LazyListState. Positions are shifted by two rows of spans plus this
 * block's offset, and OverseaCategoryPage.fillTrackingParams builds each item's tracking data from
 * that position. Every item in one call gets the same key, built from offset plus spanCount.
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

public final class ProductGrid implements Function2 {

    public final List<ProductListData.ProductDataBean> items;
    public final OverseaCategoryPage viewModel;
    public final int offset;
    public final int spanCount;
    public final FilterRepositoryHolder listState;

    public ProductGrid(List<ProductListData.ProductDataBean> items, OverseaCategoryPage overseaCategoryPage, int offset, int spanCount, FilterRepositoryHolder filterRepositoryHolder) {
        this.items = items;
        this.viewModel = overseaCategoryPage;
        this.offset = offset;
        this.spanCount = spanCount;
        this.listState = filterRepositoryHolder;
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
                // Example: spanCount 2, offset 10 and loop index 1 give 2*2+1+10 = 15.
                int absoluteIndex = (this.spanCount * 2) + index + this.offset;
                NonBlankText trackingParams = OverseaCategoryPage.fillTrackingParams(viewModel, absoluteIndex, item);
                // Key example: offset 10 and spanCount 2 give "product12" for all items in this
                // call.
                String itemId = "product" + (this.offset + this.spanCount);
                LazyListState itemState = this.listState.listState;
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
                        absoluteIndex,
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
