package app.ui.compose

import app.base.ui.PagerController2
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.data.DatabaseRepository
import app.tabs.TabViewModel
import brandi.response.CategoryData
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * View model of the category pager opened for a category: one tab for its root category ("전체")
 * and one for each second-depth category under that root; the pager starts on the tab of the
 * category it was opened for. The pages send FilterAction here; it passes each on as a FilterEvent,
 * which CategoryPagerScreen collects from controller.
 */
class EventRouter(val category: CategoryData) : TabViewModel(), PagerController2 {
    private val database: DatabaseRepository by inject()

    val categoryState: CategoryState
        get() = getState()

    val controller: Flow<FilterEvent> = effect()

    val selectedIndex: Int
        get() = readState(categoryState.startIndex)

    /** Shows the tab at page, as a swipe of the pager does. */
    override fun setCurrentPage(page: Int) {
        updateState(categoryState.startIndex) { page }
    }

    /** The categories of the tabs, in order. */
    val tabCategories: List<CategoryData>
        get() = readList(categoryState.parentCategoryList)

    override fun createInitialState(): PagerScreenState {
        val categories = database.cacheStore
        val root = if (category.isRoot) category else categories.resolveRootCategory(category) ?: category
        val tabs = ArrayList<CategoryData>()
        tabs.add(root)
        tabs.addAll(categories.getSecondDepthCategories(root.categoryId))
        val start = tabs.indexOfFirst { it.categoryId == category.categoryId }.coerceAtLeast(0)
        return CategoryState(root, stateOf(start), stateListOf(tabs))
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is FilterAction.GoToFilter -> sendEffect(FilterEvent.GoToFilter(event.filterType, event.productFilter))
            is FilterAction.ProductFilterChange.ChangeOrderProductFilter ->
                sendEffect(FilterEvent.ProductFilterEvent.ChangeOrderProduct(event.productFilter))
            is FilterAction.ProductFilterChange.ChangeDefaultFilter ->
                sendEffect(FilterEvent.ProductFilterEvent.ChangeDefaultFilter(event.productFilter))
            is FilterAction.ProductFilterChange.ChangeTodayDelivery ->
                sendEffect(FilterEvent.ProductFilterEvent.ChangeTodayDelivery(event.isTodayDelivery))
            is FilterAction.SwitchTab -> {
                updateState(categoryState.startIndex) { event.tabPosition }
                sendEffect(FilterEvent.SwitchTab(event.tabPosition))
            }
        }
    }
}
