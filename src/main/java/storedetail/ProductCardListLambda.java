/*
 * Draws one product item for each entry in a page of store detail products. For each product it
 * computes a position, a key and a navigation item, then builds a tracking model from the product.
 * The model's title comes from the search keyword, a root category or the selected category, and
 * everything goes to ProductItem together with the captured list state. The screen's product
 * filter is read again for every item, so the title follows the category selected at draw time.
 */
package storedetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.list.FilterRepositoryHolder;

import androidx.compose.foundation.lazy.LazyListState;

import app.product3.ProductItemKt2;
import app.product3.ProductTag;

import app.proto.NonBlankText;

import analytics.payback.NavItem;

import app.mapper.ModelMappersKt;

import brandi.response.CategoryData;
import brandi.response.ProductListData;

import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;

public final class ProductCardListLambda implements Function2 {
    public final FilterRepositoryHolder listState;
    public final String keyword;
    public final List<ProductListData.ProductDataBean> list;
    public final int pageNumber;
    public final StoreDetailScreen this$0;

    public ProductCardListLambda(List<ProductListData.ProductDataBean> list, int pageNumber, String keyword, StoreDetailScreen storeDetailScreen, FilterRepositoryHolder filterRepositoryHolder) {
        this.list = list;
        this.pageNumber = pageNumber;
        this.keyword = keyword;
        this.this$0 = storeDetailScreen;
        this.listState = filterRepositoryHolder;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        // Skips the whole group when the changed bits masked by 11 equal 2 and the composer
        // reports skipping; for example, 2 & 11 = 2 and 6 & 11 = 2 both qualify.
        if((((Number)second).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            int index = 0;
            for(Object item: this.list) {
                int nextIndex = index + 1;
                // This guard is reached only if the counter wraps past Integer.MAX_VALUE;
                // throwIndexOverflow then raises an exception.
                if(index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductListData.ProductDataBean product = (ProductListData.ProductDataBean)item;
                // Positions advance by two for each page plus the item index; for example, page 3
                // with index 1 gives 3 * 2 + 1 = 7.
                int position = this.pageNumber * 2 + index;
                // Every item on a page shares this key, for example "Product3" for page 3.
                String key = "Product" + this.pageNumber;
                // An empty keyword selects the StoreDetail nav item, and any other keyword selects
                // StoreDetailAlt.
                NavItem navItem = this.keyword.length() == 0 ? NavItem.StoreDetail.INSTANCE : NavItem.StoreDetailAlt.INSTANCE;
                LazyListState state = this.listState.listState;
                NonBlankText trackingText = ModelMappersKt.toProductModelFromSummary(product);
                // The tracking model's index is overwritten with the computed position, not the
                // item index.
                trackingText.index = position;
                StoreDetailScreen screen = this.this$0;
                // With an empty keyword, a null selected category throws NullPointerException at
                // the isRoot check below.
                CategoryData category = screen.viewModel.getStoreDetailState().getProductFilter().get(screen).categoryFilter.selectedCategoryData;
                // A non-empty keyword gives a fixed title string. Otherwise a root category gives
                // a second fixed string, and any other category gives its own name.
                if(this.keyword.length() > 0) {
                    trackingText.title = "\uac80\uc0c9";
                }
                else if(category.isRoot) {
                    trackingText.title = "\uc804\uccb4";
                }
                else {
                    trackingText.title = category.name;
                }
                // The product is passed with ProductTag.Purchase, the nav item, the list state and
                // the tracking model. The trailing integers are fixed constants, except the first,
                // which is the bean's $stable value shifted left by 12.
                ProductItemKt2.ProductItem(null, position, key, index, product, false, false, false, false, false, ProductTag.Purchase, null, null, navItem, null, null, state, trackingText, null, 0, null, null, false, false, null, null, true, null, false, null, false, null, false, false, null, null, composer, ProductListData.ProductDataBean.$stable << 12, 134250544, 805306368, 0, 1610406881, 511);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
