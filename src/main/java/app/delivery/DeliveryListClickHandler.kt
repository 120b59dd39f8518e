/*
 * Dispatches a one-argument callback by kind. Kind 0 handles delivery page events for a fragment,
 * and only a refresh event while the list is not already refreshing. Any other kind maps a
 * bottom-sheet view model's folder data to a bookmark folder item, giving null when there is no
 * folder data.
 */
package app.delivery

import common.ChipValue
import app.bookmark.folder.FolderBottomSheetViewModel
import folder.toBookmarkFolderItem
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment

// kind picks which callback runs on the target.
class DeliveryListClickHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as DeliveryListFragment
                val it = p1 as PageEvent.DeliveryFragmentEvent
                if (it is PageEvent.DeliveryFragmentEvent.ListEvent.RefreshDeliveryFragment &&
                    fragment.viewModel.isRefreshing.value == false
                ) {
                    val orderState = it.orderState
                    // This is true exactly when orderState is null, so only one of the two
                    // following ifs runs.
                    val isOrderStateMissing = arrayOf(orderState).contains(null)

                    if (!isOrderStateMissing) {
                        val orderStateCode = orderState!!.orderState
                        val viewModel = fragment.viewModel
                        viewModel.updateState(viewModel.state.selectedChip, ChipValue(orderStateCode))
                        viewModel.refresh()
                        fragment.activityViewModel.send(PageEvent.CountEvent.NoCountSecond)
                    }

                    if (isOrderStateMissing) {
                        // With no order state, only the order matching the search query is
                        // reloaded, and nothing happens when there is no query.
                        fragment.viewModel.searchQuery?.let { query -> fragment.viewModel.getUpdatedOrderById(query) }
                    }

                    // The tracker type is stored in both cases.
                    fragment.viewModel.lastTrackerType = it.lastTrackerType
                }
                Unit
            }

            else -> {
                val viewModel = target as FolderBottomSheetViewModel
                viewModel.folderData?.let { toBookmarkFolderItem(it) }
            }
        }
    }
}
