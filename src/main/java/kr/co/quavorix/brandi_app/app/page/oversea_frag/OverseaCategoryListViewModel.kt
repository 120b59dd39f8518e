/*
 * Drives the oversea category pager: it builds the tab list from cached categories under id 2231,
 * turns screen events into effects, and records the current page. createInitialState puts the root
 * category first when the cache has it, followed by its second-depth categories. postTab then
 * looks up the tab for an incoming filter's selected category and dispatches a ChangeTab effect
 * with that index. Filter events pass through onEvent unchanged into matching FilterChange
 * effects. The fragment reads pagerState to build its pages.
 */
package kr.co.quavorix.brandi_app.app.page.oversea_frag

import org.koin.core.component.inject
import brandi.response.CategoryData
import app.base.ui.PagerController2
import app.base.ui.PagerScreenEvent
import app.category4.CategoryState
import app.data.DatabaseRepository
import app.tabs.SwitchTab
import app.tabs.TabViewModel

class OverseaCategoryListViewModel : TabViewModel(), PagerController2 {
    override fun isMainMyPage(): Boolean {
        return enabled
    }

    private val enabled: Boolean = true
    /**
     * Cast to CategoryState, the type that createInitialState returns.
     */
    val pagerState: CategoryState = currentState() as CategoryState
    /**
     * Set by setCurrentPage. It starts at 0, the first tab.
     */
    var selectedIndex: Int = 0

    override fun setCurrentPage(page: Int) {
        selectedIndex = page
    }

    override fun onEvent(event: PagerScreenEvent) {
        when(event) {
            is OverseaCategoryListEvent.FilterEvent.ChangeDefaultFilter -> dispatch {
                OverseaCategoryListEffect.FilterChange.ChangeDefaultFilter(event.productFilter)
            }
            is OverseaCategoryListEvent.FilterEvent.ChangeOrderFilter -> dispatch {
                OverseaCategoryListEffect.FilterChange.ChangeOrderFilter(event.orderFilter)
            }
            is OverseaCategoryListEvent.FilterEvent.GoToFilter -> dispatch {
                OverseaCategoryListEffect.FilterChange.GoToFilter(event.filterType, event.productFilter)
            }
            is OverseaCategoryListEvent.ChangeTab -> sendEffect(OverseaCategoryListEffect.ChangeTab())
        }
    }

    override fun createInitialState(): CategoryState {
        val repository by inject<DatabaseRepository>()
        // Sub categories of category 2231, preceded by category 2231 itself when it exists
        val allTabSample = ArrayList<CategoryData>()
        // Example: if the cache returns [A, B] and root R exists, the list becomes [R, A, B]. If
        // both lookups come back empty, first() below throws NoSuchElementException.
        allTabSample.addAll(repository.cacheStore.getSecondDepthCategories(2231))
        val rootCategory = repository.cacheStore.getCategoryById(2231)
        if (rootCategory != null) {
            allTabSample.add(0, rootCategory)
        }
        // The first entry seeds the value state, and the whole list seeds the list state.
        return CategoryState(createValueState(allTabSample.first()), createListState(allTabSample))
    }

    // Selects the tab of the target category, or of its parent when it is a child category
    override fun postTab(switchTab: SwitchTab) {
        switchTab.productFilter?.run {
            // The !! throws when the filter has no selected category. A null productFilter skips
            // the whole lookup.
            val targetCategoryData = categoryFilter.getSelectedCategory()!!
            pagerState.parentCategoryList.read(this@OverseaCategoryListViewModel).forEachIndexed { index, category ->
                val id = if(targetCategoryData.isChild) targetCategoryData.parentId else targetCategoryData.categoryId
                if(id == category.categoryId) {
                    // One effect is dispatched for each matching tab, so duplicate ids dispatch
                    // more than once, and no tab match dispatches nothing.
                    dispatch({ OverseaCategoryListEffect.ChangeTab(index, targetCategoryData) })
                }
            }
        }
    }

    override fun onRefresh() {}

    fun onRetry() {}

    /**
     * Exposes effectFlow under the name store.
     */
    val store = effectFlow
}
