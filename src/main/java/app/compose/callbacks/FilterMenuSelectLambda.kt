/*
 * Handles a tap on the filter menu. Bookmarked sends a ChangeFilter event at once, while every
 * other category is only written into the shared selectedState pair.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory
import androidx.compose.runtime.MutableState

class FilterMenuSelectLambda(
    private val selectedState: MutableState<Pair<Boolean, FilterCategory?>>,
    private val screen: ProductListScreen,
    private val state: State,
) : Function1<FilterCategory, Unit> {
    override fun invoke(filterCategory: FilterCategory) {
        when (filterCategory) {
            // The root category, style list and age list are read at tap time, so the event
            // carries the selections as they stand then. Only the bookmark flag is flipped, so
            // false becomes true.
            FilterCategory.Bookmarked -> {
                // Toggles the bookmark filter and keeps the other selections.
                screen.viewModel.sendEvent(
                    event =
                        SearchAction.ChangeFilter(
                            selectedRootCategory = screen.viewModel.readState(
                                ref = this.state.selectedRootCategory,
                            ),
                            selectedStyleList = screen.viewModel.readList(
                                list = this.state.selectedStyleList,
                            ),
                            selectedAgeList = screen.viewModel.readList(
                                list = this.state.selectedAgeList,
                            ),
                            isSelectedBookmark = !screen.viewModel
                                .readState(
                                    ref = this.state.isSelectedBookmark,
                                ),
                        ),
                )
            }

            else -> {
                // The flag is always set to true here; tapping Age, for example, stores (true,
                // Age). The view model is not touched on this path.
                this.selectedState.value =
                    Pair(
                        first = true,
                        second = filterCategory,
                    )
            }
        }
    }
}
