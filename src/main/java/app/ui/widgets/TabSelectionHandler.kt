/*
 * Resets and reloads the view model of the tab at the selected index. Index 0 resets state and
 * refreshes. Index 1, when it holds a HomeBestViewModel, rebuilds the filter from the saved
 * home-best filter and resets list, selections, option, sort, page and scroll. Index 4, when it
 * holds a FilterTabViewModel, rebuilds filter, options, selection, default option, items and page.
 * Other indexes do nothing, and a view model of another type is skipped by the safe cast.
 */
package app.ui.widgets

import besttab.FilterReplace
import besttab.FilterUpdate
import besttab.HomeBestViewModel
import besttab.ListStateReset
import besttab.OptionSelect
import besttab.OptionsUpdate
import besttab.PageReset
import besttab.ScrollReset
import besttab.SelectionClear
import besttab.SortReset
import filter.FilterManager
import filtertab.FilterTabViewModel
import filtertab.ItemsClear
import filtertab.PageUpdate
import filtertab.SelectedOptionUpdate
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomePagerScreen
import nm.f0_2
import options.DefaultOptionUpdate

class TabSelectionHandler(
    private val receiver: HomePagerScreen) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.tabs.run {
            when (index) {
                0 -> {
                    get(index).viewModel().resetState()
                    get(index).viewModel().refresh()
                }

                1 -> {
                    (get(index).viewModel() as? HomeBestViewModel)?.run {
                        val selectedBrandIds =
                            FilterManager.create(
                                FilterManager.FilterId.HOME_BEST,
                                repository().filterRepository.store.savedFilter()
                            )
                        // Every update here runs before refresh(), so the reload starts from the
                        // reset state.
                        val state = states
                        val list = f0_2.E(state.filterOptions.of(this))
                        updateState(state.listState, ListStateReset())
                        updateState(state.brandSelection, SelectionClear())
                        updateState(state.categorySelection, SelectionClear())
                        // The filter is replaced with the one built from the saved store rather
                        // than cleared, so a saved brand filter carries over.
                        updateState(state.filter, FilterReplace(0, selectedBrandIds))
                        updateState(state.selectedOption, OptionSelect(0, list))
                        updateState(state.sort, SortReset())
                        updateState(state.page, PageReset(0))
                        updateState(state.scrollPosition, ScrollReset())
                        refresh()
                    }
                }

                4 -> {
                    (get(index).viewModel() as? FilterTabViewModel)?.run {
                        val selectedBrandIds = filterManager()
                        val initialState = states
                        updateState(initialState.filter, FilterUpdate(selectedBrandIds, 1))
                        val list = filterOptions()
                        val selectedPostId = selectedBrandIds.state.selectedOption()
                        // The default option is f0_2.E of the freshly read options, the same call
                        // index 1 uses for its selected option.
                        val selectedMemberId = f0_2.E(list)
                        updateListState(initialState.filterOptions, OptionsUpdate(2, list))
                        updateState(initialState.selectedOption, SelectedOptionUpdate(0, selectedPostId))
                        updateState(initialState.defaultOption, DefaultOptionUpdate(0, selectedMemberId))
                        updateListState(initialState.items, ItemsClear())
                        updateState(initialState.page, PageUpdate(0))
                        // Called last, after page is set to 0 and items are cleared.
                        refresh()
                    }
                }
            }
        }
    }
}
