/*
 * Holds the Today category tabs. The initial state puts today's root category at index 0, ahead of
 * the cached category list, and selections and tab switches become TodayCategoryEvent effects for
 * the screen. Filter actions are passed on one-to-one as filter-change effects, and the pager
 * reports the visible page through setCurrentPage.
 */
package kr.co.quavorix.brandi_app.app.page.main_today_frag

import app.base.ui.PagerController2
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.category4.CategoryState
import app.data.DatabaseRepository
import app.tabs.SwitchTab
import app.tabs.TabViewModel
import brandi.response.CategoryData
import org.koin.core.component.inject
import app.base.ui.state

class TodayCategoryViewModel : TabViewModel(), PagerController2 {

    override fun createInitialState(): PagerScreenState {
        val db: DatabaseRepository by inject()
        // Throws if the cache has no Today root category.
        val today = db.cacheStore.getTodayRootCategory()!!
        val category = db.cacheStore.getTodayCategories()
        // Today's root category comes first, followed by the parent categories
        category.add(0, today)
        // Tab indices are positions in this combined list, so the first cached category is tab 1.
        return CategoryState(
            stateOf(today),
            listStateOf(category)
        )
    }

    val singleSelection = true
    /**
     * The cast holds because createInitialState returns a CategoryState.
     */
    val categoryStates = state as CategoryState
    val uiState = effectFlow
    var currentTab: Int = 0
        private set

    override fun setCurrentPage(i: Int) {
        currentTab = i
    }

    override fun isMainMyPage(): Boolean {
        return singleSelection
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is TodayCategoryAction.Filter.ChangeOrderFilter -> {
                setEffect { TodayCategoryEvent.FilterChangeEvent.ChangeOrderFilter(event.orderFilter) }
            }

            is TodayCategoryAction.Filter.ChangeDefaultFilter -> {
                setEffect { TodayCategoryEvent.FilterChangeEvent.ChangeDefaultFilter(event.productFilter) }
            }

            is TodayCategoryAction.Filter.GoToFilter -> {
                setEffect {
                    TodayCategoryEvent.FilterChangeEvent.GoToFilter(event.filterType, event.productFilter)
                }
            }

            is TodayCategoryAction.ChangeTab -> {
                // Any ChangeTab action posts a switch to tab 0 with no category.
                postEffect(TodayCategoryEvent.ChangeTab(0, null))
            }
        }
    }

    fun selectCategory(selectedCategoryData: CategoryData) {
        // Emits a ChangeTab for every matching entry, so duplicate ids emit more than one. For
        // example, with [root, id 5, id 7], a child whose parentId is 7 yields ChangeTab(2,
        // child). No match emits nothing.
        categoryStates.parentCategoryList.read(this)
            .forEachIndexed { index, category ->
                val categoryId = category.categoryId
                // A child category selects the tab of its parent
                if (selectedCategoryData.isChild) {
                    if (categoryId == selectedCategoryData.parentId) {
                        setEffect { TodayCategoryEvent.ChangeTab(index, selectedCategoryData) }
                    }
                } else {
                    if (categoryId == selectedCategoryData.categoryId) {
                        setEffect { TodayCategoryEvent.ChangeTab(index, selectedCategoryData) }
                    }
                }
            }
    }

    override fun onLoad() {

    }

    override fun onClear() {

    }

    override fun postTab(switchTab: SwitchTab) {
        switchTab.productFilter?.run {
            // Runs only when the switch carries a product filter, and throws if that filter has no
            // selected category.
            selectCategory(categoryFilter.getSelectedCategory()!!)
        }
    }
}
