/*
 * Callback that asks the store detail view model to clear search.
 */
package storedetail

internal class CancelSearchRef(private val storeDetailScreen: StoreDetailScreen) : () -> Unit {
    override fun invoke() {
        storeDetailScreen.viewModel.sendEvent(ViewAction.Search.ClearSearch)
    }
}
