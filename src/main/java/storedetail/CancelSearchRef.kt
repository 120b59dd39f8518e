package storedetail

internal class CancelSearchRef(private val receiver: StoreDetailScreen) : () -> Unit {
    override fun invoke() {
        // Unlike the other handlers, clearing is sent even while loading.
        receiver.viewModel.sendEvent(ViewAction.Search.ClearSearch)
    }
}
