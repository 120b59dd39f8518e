/*
 * Turns a three-argument callback into a ChangeFilter event on the host's view model, adds the
 * current bookmark flag, and then runs onComplete.
 */
package app.compose.callbacks

import app.callbacks3.SellerFilterItem
import brandi.response.FilterEntity
import brandi.response.CategoryData

class FilterApplyAction(
    private val host: ProductListScreen,
    private val uiState: State,
    private val onComplete: () -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The style and age arguments must be non-null lists, because a null fails these casts; the
     * category may be null.
     */
    override fun invoke(categoryData: Any?, styleData: Any?, ageList: Any?) {
        this.host.viewModel.sendEvent(
            SearchAction.ChangeFilter(
                categoryData as CategoryData?,
                styleData as List<SellerFilterItem>,
                ageList as List<FilterEntity>,
                host.viewModel.readState(this.uiState.isSelectedBookmark),
            )
        )
        onComplete()
    }
}
