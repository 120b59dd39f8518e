package app.compose.callbacks

import app.coupon3.FilterViewModel
import app.callbacks3.FilterCategory
import androidx.compose.runtime.MutableState

class FilterMenuSelectLambda(
    private val selectedState: MutableState<Pair<Boolean, FilterCategory>>,
    private val viewModel: FilterViewModel,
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
                viewModel.actions.dispatch(
                    action =
                        SearchAction.ChangeFilter(
                            rootCategory = viewModel.readState(
                                flowValue = this.state.selectedRootCategory,
                            ),
                            styleList = viewModel.readList(
                                listState = this.state.selectedStyleList,
                            ),
                            ageList = viewModel.readList(
                                listState = this.state.selectedAgeList,
                            ),
                            isBookmark = !viewModel
                                .readState(
                                    flowValue = this.state.isSelectedBookmark,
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
