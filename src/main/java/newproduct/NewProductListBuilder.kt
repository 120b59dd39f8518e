/*
 * Fills the new-product LazyColumn from the page's PagerNewProductState in order: either a
 * root-category row or a fixed content item, a sticky first-category bar, an optional category
 * title, and then the product rows. Each section reads its values with get(page) and is left out
 * when they are null or empty.
 */
package newproduct

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.base.ui.chunked

/**
 * 새상품 메인 목록 LazyColumn 내용 빌더.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.NewProductListBuilder(
    page: NewProductScreen,
    state: PagerNewProductState,
    bestProductViewModel: FilterRepositoryHolder,
) {
    // 상위 카테고리가 3개보다 많을 경우 상위 카테고리 목록을 보여준다
    if (state.rootCategoryList.get(page).size > 3) {
        // The list is known to be non-null here, so only the selection can be missing; if it is,
        // no root row and no fallback item are added.
        val rootCategoryList = state.rootCategoryList.get(page)
        val currentSelectedRootCategory = state.currentSelectedRootCategory.get(page)
        if (rootCategoryList != null && currentSelectedRootCategory != null) {
            item { RootCategoryItem(rootCategoryList, currentSelectedRootCategory, page).Content(this) }
        }
    } else {
        item(content = NewProductComposables.contentComposable)
    }

    val firstCategoryList = state.firstCategoryList.get(page)
    val currentSelectedFirstCategory = state.currentSelectedFirstCategory.get(page)
    if (firstCategoryList != null && currentSelectedFirstCategory != null) {
        if (firstCategoryList.isNotEmpty()) {
            // Added only when both the first-category list and its selection are set and the list
            // has entries; the key is fixed.
            stickyHeader(key = "stickyHeader new") {
                StickyHeaderItem(firstCategoryList, page, state, bestProductViewModel).Content(this)
            }
        }
    }

    val mainProductList = state.mainProductList.get(page)
    if (mainProductList != null) {
        val newTabBannerUrl = state.newTabBannerUrl.get(page)
        // The title row needs a non-empty banner URL and at least one product.
        if (!newTabBannerUrl.isNullOrEmpty() && mainProductList.isNotEmpty()) {
            item { CategoryTitleItem(page, state).Content(this) }
        }
        val chunked = chunked(2, mainProductList)
        val keyGenerator = ProductItemKeyGenerator()
        // Keys and content types both come out as "product" plus the row index, so row 0 gets
        // "product0" for each.
        items(
            count = chunked.size,
            key = { index -> keyGenerator(index, chunked[index]) },
            contentType = { index -> "product$index" },
            itemContent = { index -> ProductGroupItem(chunked, page, bestProductViewModel).Content(this, index) },
        )
    }
}
