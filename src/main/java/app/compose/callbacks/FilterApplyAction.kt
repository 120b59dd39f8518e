package app.compose.callbacks

import app.functions.TriFunction
import app.response.BuyerSexLevelData
import brandi.response.CategoryData

class FilterApplyAction(
    private val host: ProductListScreen,
    private val uiState: UseFilterState,
    private val onComplete: () -> Unit,
) : TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped. categoryData must be a CategoryData or null, and both lists
     * must be non-null or the casts throw.
     */
    override fun apply(categoryData: Any?, styleData: Any?, ageList: Any?) {
        this.host.viewModel.sendEvent(
            SearchAction.ChangeFilter(
                categoryData as CategoryData?,
                styleData as MutableList<CategoryData?>,
                ageList as MutableList<BuyerSexLevelData?>,
                host.getBookmarkOnly(this.uiState.isSelectedBookmark),
            )
        )
        // onComplete runs only after the ChangeFilter event has been sent.
        onComplete()
    }
}
