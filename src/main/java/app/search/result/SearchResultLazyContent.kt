/*
 * Builds the search result lazy column from the view model's flows. Rows are added in call order:
 * an optional store row, the product title header, a filter section, the grouped product list with
 * a possible nudge section, and an empty-state block with recommendations. The filter is a sticky
 * header only while products exist and a plain item otherwise. The empty state and the product
 * list depend on opposite conditions, so at most one of them is built.
 */
package app.search.result

import app.core.chunked
import app.product3.ProductTag
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.EmptyResultItem
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.FilterChipsItem
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.FilterStickyHeader
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.ProductNudgeItem
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.StoreHeaderItem
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen.StoreListItem
import ui.lazy.FilterRepositoryHolder
import ui.lazy.LazyColumnScope
import util.log.Logger

internal class SearchResultLazyContent(
    private val screen: SearchResultScreen,
    private val lazyScope: FilterRepositoryHolder,
    private val filterState: u0.g1_2<*>,
    private val colors: b0.b2_2,
    private val headerState: u0.g1_2<*>,
    private val sectionState: u0.g1_2<*>,
    private val bookmarkState: u0.g1_2<*>,
    private val tagState: u0.g1_2<*>,
) : (LazyColumnScope) -> Unit {
    override fun invoke(scope: LazyColumnScope) {
        with(screen) {
            val flows = viewModel.flows
            // 헤더 및 스티키 필터
            flows.product.value?.let {
                if (it.stores.isNotEmpty()) {
                    // Stable keys keep these rows' identity across recompositions, so their state
                    // and scroll position are not lost when items shift.
                    scope.item(key = "searchResultStoreItemKey", contentType = "SearchResultStore", content = StoreListItem(
                        lazyScope = lazyScope,
                        product=it,
                        context=this@with,
                    ))
                }
                scope.item(key = "SearchResultProductTitleScreenKey", contentType = "SearchResultProductTitleScreen", content = StoreHeaderItem(it))
                // 필터
                /**
                 * 조건 : 아이템이 있다면 Sticky Header로 단다.
                 */

                if (flows.productList.value.isNotEmpty()) {
                    Logger.d("필터 >> 1")
                    // The sticky and non-sticky variants use different keys and content types.
                    // Switching between them therefore replaces the item instead of reusing its
                    // layout.
                    scope.stickyHeader(key = "stickyHeader", contentType = "stickyHeader_SearchFilterSection", content = FilterStickyHeader(this@with, filterState, lazyScope))
                } else {
                    Logger.d("필터 >> 2")
                    scope.item(key = "SearchFilterSection", contentType = "noneStickyHeader_SearchFilterSection", content = FilterChipsItem(this@with, filterState, lazyScope))
                }
            }

            // 상품 리스트
            if (flows.productList.value.isNotEmpty()) {
                // The products are grouped by chunked with initialPage. Each group becomes its own
                // nudge area, keyed product plus its index, such as product0 or product1.
                val chunks = chunked(initialPage, flows.productList.value)
                scope.item(key = null, contentType = "Spacer", content = SearchComposables.itemSpacer)
                chunks.forEachIndexed { cnt, items ->
                    if (viewModel.shouldLoadMore()) {
                        // The nudge section is inserted only before the eleventh group (index 10)
                        // and only while more pages can load. With fewer than eleven groups it
                        // never appears.
                        if (cnt == 10) {
                            scope.item(key = "NudgeSection_$cnt", contentType = "NudgeSection", content = ProductNudgeItem(
                                lazyScope = lazyScope,
                                cnt = cnt,
                                context = this@with,
                                headerState = headerState,
                                sectionState = sectionState,
                                bookmarkState = bookmarkState,
                                tagState = tagState
                            ))
                        }
                    }
                    // Each group is added with the bookmark tag and the product collection title.
                    addNudgeAreas(
                        scope,
                        colors,
                        items,
                        ProductTag.Bookmark,
                        "product$cnt",
                        cnt,
                        lazyScope.actionCallback,
                        "상품 컬렉션"
                    )
                }
            }

            // Empty
            if (flows.product.value != null && flows.productList.value.isEmpty()) {
                // The empty state needs a loaded response with zero products, so it does not show
                // before the first result arrives.
                scope.item(key = null, contentType = "NoItemColumn", content = EmptyResultItem(this@with))
                val recommendProductList = flows.recommendProductList.value
                if (recommendProductList.isNotEmpty()) {
                    scope.item(key = null, contentType = null, content = SearchComposables.itemText)
                    // Recommendations are grouped by chunked with 3. Each group is keyed noItem
                    // plus its index and tagged as a today item.
                    chunked(3, recommendProductList).forEachIndexed { index, list ->
                        addNudgeAreas(
                            scope,
                            colors,
                            list,
                            ProductTag.TodayTag,
                            "noItem$index",
                            index,
                            lazyScope.actionCallback,
                            "이 상품은 어때요?"
                        )
                    }
                }
            }
        }
    }
}
