/*
 * Resets the category filter to all categories, but only when the loading state is exactly false;
 * true or null does nothing.
 */
package storedetail

internal class ClearFilterRef(private val storeDetailScreen: StoreDetailScreen) : () -> Unit {
    override fun invoke() {
        storeDetailScreen.viewModel.also {
            when {
                it.loadingState.value != false -> return@also
                else -> {
                    it.sendEvent(ViewAction.CategoryClick.AllCategoryClick)
                }
            }
        }
    }
}
