package app.compose.callbacks

import app.callbacks3.FilterCategory
import androidx.compose.runtime.MutableState

class FilterMenuSelectLambda(
    private val selectedState: MutableState<Pair<Boolean, FilterCategory?>>,
    private val viewModel: ProductListScreen,
    private val state: State,
) : Function1<FilterCategory, Unit> {
    /**
     * Bookmarked dispatches ChangeFilter at once and copies the current root, style and age
     * selections. Every other category only records itself in selectedState and dispatches
     * nothing.
     */
    override fun invoke(filterCategory: FilterCategory) {
        when (filterCategory) {
            FilterCategory.Bookmarked -> {
                // Toggles the bookmark filter and keeps the other selections.
                viewModel.viewModel.sendEvent(
                    event =
                        SearchAction.ChangeFilter(
                            selectedRootCategory = viewModel.viewModel.readState(
                                ref = this.state.selectedRootCategory,
                            ),
                            selectedStyleList = viewModel.viewModel.readList(
                                list = this.state.selectedStyleList,
                            ),
                            selectedAgeList = viewModel.viewModel.readList(
                                list = this.state.selectedAgeList,
                            ),
                            isSelectedBookmark = !viewModel.viewModel
                                .readState(
                                    ref = this.state.isSelectedBookmark,
                                ),
                        ),
                )
            }

            else -> {
                // The flag is always set to true here. This class never sets it back to false.
                this.selectedState.value =
                    Pair(
                        first = true,
                        second = filterCategory,
                    )
            }
        }
    }
}
