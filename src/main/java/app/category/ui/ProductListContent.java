/*
 * Emits one product item per entry in the captured list by calling ProductItemKt2.ProductItem,
 * together with tracking data. For each item it resolves the current category from sortType's
 * filter state and builds a NonBlankText from the product through ModelMappersKt. It then fills
 * that NonBlankText with the absolute position, the filter, the screen name and a category label.
 * All items share the list state from the FilterRepositoryHolder. When the change bits masked with
 * 11 equal 2 and composer.r() is true, nothing is emitted and only composer.v() runs.
 */
package app.category.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;
import app.filter.ProductFilter;
import app.mapper.ModelMappersKt;
import app.product3.ProductItemKt2;
import app.proto.NonBlankText;
import app.repository.FilterRepositoryHolder;
import brandi.response.CategoryData;
import brandi.response.ProductListData;

public final class ProductListContent implements Function2 {

     public final List<ProductListData.ProductDataBean> items;
     public final CategoryListScreen viewModel;
     public final SortType sortType;
     public final int spanCount;
     public final ProductFilter filter;
     public final FilterRepositoryHolder listState;

    public ProductListContent(List<ProductListData.ProductDataBean> list, CategoryListScreen viewModel, SortType sortType, int spanCount, ProductFilter filter, FilterRepositoryHolder fc) {
        this.items = list;
        this.viewModel = viewModel;
        this.sortType = sortType;
        this.spanCount = spanCount;
        this.filter = filter;
        this.listState = fc;
    }

    @Override
    public final Object invoke(Object o, Object bits) {
        u0.k_2 composer = (u0.k_2) o;
        boolean v = (((Number) bits).intValue() & 11) != 2 || !composer.r();
        if (v) {
            int index = 0;
            for (Object obj : items) {
                int nthSpan = index + 1;
                // index can only be negative once the counter has overflowed, and that case ends
                // in a throw rather than an item with a wrong position.
                if (index < 0) {
                    nm.w_2.l();
                    throw null;
                }
                ProductListData.ProductDataBean productData = (ProductListData.ProductDataBean) obj;
                CategoryData categoryData = sortType.filterState.resolveValue(viewModel).categoryState.getCategory();
                // Child categories show their own name, parent categories the fixed label "전체",
                // and any other category gets a null subtitle.
                String categoryName = categoryData.isChild
                        ? categoryData.name
                        : categoryData.isParent
                        ? "전체"
                        : null;

                // The loop position is saved here because index is advanced to nthSpan before the
                // item is emitted.
                int itemIndex = index;
                // Positions are shifted by two rows' worth of spans: with spanCount 2, the item at
                // loop index 3 gets absolute index 2*2+3 = 7.
                int absoluteIndex = (spanCount * 2) + index;
                String screenName = viewModel.getNavigator().uiState.screen.name;
                NonBlankText nonBlankText = ModelMappersKt.toProductModelFromSummary(productData);
                nonBlankText.index = absoluteIndex;
                nonBlankText.state = this.filter;
                nonBlankText.title = screenName;
                nonBlankText.subtitle = categoryName;
                nonBlankText.maxLength = null;
                // The key depends only on spanCount, so every item of one call gets the same key.
                String gridKey = p.f_2.a(spanCount, "Product");
                g0.l0_2 itemState = this.listState.state;
                CategoryListScreen viewModel = this.viewModel;
                viewModel.createScreenEvent();
                // ProductDataBean.$stable is moved 12 bits left before being passed with the other
                // packed int arguments.
                int modifierBits = ProductListData.ProductDataBean.$stable << 12;
                index = nthSpan;

                ProductItemKt2.ProductItem(
                        null,
                        absoluteIndex,
                        gridKey,
                        itemIndex,
                        productData,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        NavItem.PlaceholderX.INSTANCE,
                        null,
                        null,
                        itemState,
                        nonBlankText,
                        null,
                        0,
                        null,
                        null,
                        false,
                        true,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        modifierBits,
                        134250496,
                        1572864,
                        0,
                        2080169953, 511);
            }
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
