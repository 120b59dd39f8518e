package app.ui.compose

import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.data.DatabaseRepository
import brandi.response.CategoryData
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * View model of the category pager: one tab for the root category ("전체") and one for each of its
 * second-depth categories. The pages send FilterAction here; it passes each on as a FilterEvent,
 * which CategoryPagerScreen collects from controller.
 */
class EventRouter(val rootCategory: CategoryData) : BaseMviViewModel() {
    val repository: DatabaseRepository by inject()

    val viewModel: CategoryState
        get() = getState()

    val controller: Flow<FilterEvent> = effect()

    val selectedIndex: Int
        get() = readState(viewModel.startIndex)

    override fun createInitialState(): PagerScreenState {
        val tabs = ArrayList<CategoryData>()
        tabs.add(rootCategory)
        tabs.addAll(repository.cacheStore.getSecondDepthCategories(rootCategory.categoryId))
        return CategoryState(rootCategory, stateOf(0), stateListOf(tabs))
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
                updateState(viewModel.startIndex) { event.tabPosition }
                sendEffect(FilterEvent.SwitchTab(event.tabPosition))
            }
        }
    }
}
