package app.epoxy

import app.data.mapper.toProductTableFromDetail
import app.navigation.BookmarkEvent
import app.proto.NonBlankText
import brandi.response.ProductListData

/**
 * A heart tap on a recommended product card: toggleState is the product's new bookmark state, so
 * the bookmark change is posted with the state before the tap; the card's list title (from
 * itemState) goes along as the referral. title names the action and count the card's position.
 */
class SendToggleZzimEvent(
    val item: ProductListData.ProductDataBean,
    val itemState: NonBlankText,
    val title: String,
    val toggleState: Boolean,
    val count: Int,
) {
    fun action() {
        BookmarkEvent.ChangeProductsBookmarksEvent(
            productDataTable = item.toProductTableFromDetail(),
            isCurrentBookMark = !toggleState,
            referral2 = itemState.title
        ).postEvent()
    }
}
