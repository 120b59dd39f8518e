/*
 * Handles a category pick from the store's category filter, ignored while the loading state is
 * true or null.
 */
package storedetail

import brandi.response.CategoryData

internal class CategoryFilterClickHandler(private val storeDetailScreen: StoreDetailScreen) : (CategoryData) -> Unit {
    override fun invoke(category: CategoryData) {
        with(storeDetailScreen) {
            viewModel.also { vm ->
                when {
                    vm.loadingState.value != false -> return@also
                    else -> {
                        vm.sendEvent(ViewAction.CategoryClick.ClickCategory(category))
                        // Sent after the click event, with a key matching the category header's
                        // title, so the list scrolls to that header.
                        vm.sendEvent(ViewAction.ScrollToCategory.ScrollToItem(key = "Category Filter"))
                    }
                }
            }
        }
    }
}
