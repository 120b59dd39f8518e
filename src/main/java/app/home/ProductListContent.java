/*
 * Composable body that draws one ProductItem per product bean in $items, under the today tag and
 * the Home root source. For each bean it computes a grid position and maps the bean into a Product
 * model. It then decorates that model with quick-menu settings taken from the owning
 * HomeFragment's navigator. Each item also gets a search-similar action bound to that fragment.
 */
package app.home;

import java.util.List;

import brandi.response.ProductListData;

import app.mapper.ModelMappersKt;
import product.Product;
import app.product3.ProductItemKt2;
import app.product3.ProductTag;
import source.ItemSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import g0.l0_2;
import u0.k_2;

public final class ProductListContent implements Function2 {
    public final List<ProductListData.ProductDataBean> $items;
    public final int $startIndex;
    public final int $spanCount;
    public final HomeFragment $owner;
    public final String $keyPrefix;
    public final l0_2 $onAddRecommendClick;

    public ProductListContent(List<ProductListData.ProductDataBean> $items, int $startIndex, int $spanCount,
            HomeFragment $owner, String $keyPrefix, l0_2 $onAddRecommendClick) {
        this.$items = $items;
        this.$startIndex = $startIndex;
        this.$spanCount = $spanCount;
        this.$owner = $owner;
        this.$keyPrefix = $keyPrefix;
        this.$onAddRecommendClick = $onAddRecommendClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        // When the changed flags masked with 11 equal 2 and composer.r() reports true, only
        // composer.v() runs and no items are drawn.
        if ((((Number) p1).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            int index = 0;
            for (Object obj : this.$items) {
                int nextIndex = index + 1;
                // The index goes negative only after int overflow; that branch ends in a throw, so
                // no negative index reaches ProductItem.
                if (index < 0) {
                    nm.w_2.l();
                    throw null;
                }
                ProductListData.ProductDataBean productDataBean = (ProductListData.ProductDataBean) obj;
                HomeFragment owner = this.$owner;
                // The position counts whole rows before this span, then the item's offset:
                // columnCount 2, spanCount 3, index 1, startIndex 0 gives 2*3+1+0 = 7.
                int position = owner.columnCount * this.$spanCount + index + this.$startIndex;
                Product mapper = ModelMappersKt.toProductModelFromSummary(productDataBean);
                // The computed position is stored as the model's viewType and also passed as the
                // item's position.
                mapper.viewType = position;
                // Read from the navigator on each iteration, so every item gets the value current
                // when the body runs.
                mapper.quickMenuFlowState = owner.getNavigator().quickMenuFlowState;
                mapper.quickMenuLabel = "광고_홈_오늘은이상품어때요?";
                mapper.quickMenuLabelBottomLeft = null;
                mapper.quickMenuMaxChip = 4;
                // Built from the prefix and spanCount alone, so every item in one pass shares the
                // same key, e.g. prefix "today" with spanCount 3 gives "today3".
                String key = this.$keyPrefix + this.$spanCount;
                ProductTag tag = ProductTag.TodayTag;
                // A new reference to the fragment's onSearchSimilarProduct is built for each item.
                ScrollToKeyAction searchSimilarAction = new ScrollToKeyAction(3, owner, HomeFragment.class, "onSearchSimilarProduct", "onSearchSimilarProduct(Lkr/co/quavorix/design_system/domain/brandi/model/response/ProductListData$ProductDataBean;Ljava/lang/String;Landroidx/compose/foundation/lazy/LazyListState;)V", 0);
                // The bean class's $stable value shifted left 12 bits goes in as the first flags
                // argument.
                int stableFlags = ProductListData.ProductDataBean.$stable << 12;
                ProductItemKt2.ProductItem(null, position, key, index, productDataBean, false, false, false, false, false, tag, null, null, ItemSource.Home.ROOT, searchSimilarAction, null, this.$onAddRecommendClick, mapper, null, 0, null, null, false, false, null, null, false, null, false, null, false, null, false, false, null, null, composer, stableFlags, 134217776, 0, 0, 2147261409, 511);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
