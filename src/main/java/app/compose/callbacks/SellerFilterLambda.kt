package app.compose.callbacks

/**
 * Applies the same bookmark rule as FilterListLambda kind 0, but to originalSellerList. items is
 * ignored.
 */
class SellerFilterLambda(
    private val viewModel: PayBackMainStoreListViewModel,
    private val state: State,
) : Function1<List<*>, Any?> {
    // While the bookmark filter is on, only bookmarked sellers are kept.
    override fun invoke(items: List<*>): Any? = this.viewModel
        .readList(list = this.state.originalSellerList)
        .filter { entity ->
            !this.viewModel.readState(
                ref = this.viewModel.bindings.isSelectedBookmark,
            ) || entity.sellerBookmarkYn
        }
}
