package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

// Asks the view model to open the filter screen with the current product filter.
class GoToFilterReference(
    private val receiver: FolderDetailScreen
) : () -> Unit {
    /**
     * The product filter is read at call time, not when this object is built.
     */
    override fun invoke() {
        receiver.viewModel.sendIntent(
            FolderDetailIntent.GoToFilter(receiver.viewModel.stateFlows.productFilter.get(receiver))
        )
    }
}
