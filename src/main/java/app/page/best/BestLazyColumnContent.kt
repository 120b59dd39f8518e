/*
 * Builds the best screen's lazy list from PagerBestState in a fixed order: the root category tabs,
 * a sticky second-depth tab row, the period filter header, then product rows. It is a function
 * object taking LazyListScope, so it can be passed straight in as list content. Each section is
 * added only when the state values it needs are present, so null values leave that section out.
 */
package app.page.best

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import app.base.ui.chunked

internal class BestLazyColumnContent(
    private val stateHolder: CategoryPage,
    private val flows: PagerBestState,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            val isVisibleRootCategoryTab = flows.isVisibleRootCategoryTab
            val firstCategory = flows.firstCategory

            // The root tab row appears only while isVisibleRootCategoryTab is true, and that flag
            // is set through the VisibleRootCategoryTab action.
            if (isVisibleRootCategoryTab.value(stateHolder)) {
                val categories = flows.rootCategory.value(stateHolder)
                val currentTab = flows.currentRootCategory.value(stateHolder)
                if (categories != null && currentTab != null) {
                    item(
                        key = null,
                        contentType = "RootCategory"
                    ) {
                        CategoryRootItemsContent(
                            categories,
                            currentTab,
                            stateHolder
                        )
                    }
                }
            }

            val categoryList = firstCategory.value(stateHolder)
            val currentFirstCategory = flows.currentFirstCategory.value(stateHolder)
            if (categoryList != null && currentFirstCategory != null) {
                if (categoryList.isNotEmpty() && firstCategory.value(stateHolder) != null) {
                    // stickyHeader keeps the second-depth tabs pinned while products scroll. Its
                    // fixed key keeps the same header item across recompositions.
                    stickyHeader(
                        key = "category stickyHeader",
                        contentType = "TagTabRow"
                    ) {
                        CategoryStickyHeaderContent(
                            firstCategory = categoryList,
                            stateHolder = stateHolder,
                            flows = flows,
                            listState = listState
                        )
                    }
                }
            }

            val orderFilterTypeList = flows.orderFilterTypeList.value(stateHolder)
            val productFilter = flows.productFilter.value(stateHolder)
            val isVisiblePopUp = flows.isVisiblePopUp.value(stateHolder)
            // The header gets the filter's orderFilter, so the period shown follows the same
            // object the view model changes in place.
            if (orderFilterTypeList != null && productFilter != null && isVisiblePopUp != null) {
                item(
                    key = null,
                    contentType = "DefaultFilter"
                ) {
                    CategoryHeaderContent(
                        stateHolder = stateHolder,
                        isVisiblePopUp = isVisiblePopUp,
                        orderFilterTypeList = orderFilterTypeList,
                        orderFilter = productFilter.orderFilter
                    )
                }
            }

            val productList = flows.productList.value(stateHolder)
            if (productList != null) {
                // Products are grouped by spanCount so each lazy item renders one row of the grid.
                val dataSet = chunked(stateHolder.spanCount, productList)
                itemsIndexed(
                    items = dataSet,
                    key = ProductKeyFactory()
                ) { _, data ->
                    CategoryItemContent(data = data, stateHolder, listState, flows)
                }
            }
        }
    }
}
