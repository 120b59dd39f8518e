/*
 * Handles a bookmark tap on a seller tag title row: when the holder has tag data and is not
 * already bookmarked it flips selected and mirrors it on the button, then posts a store bookmark
 * change event with the negated selected flag.
 */
package app.epoxy

import app.navigation.BookmarkEvent
import kr.co.quavorix.brandi_app.databinding.EpoxyItem1ProductSellerTagTitleBinding
import org.json.JSONObject

class ToggleSelectionAction(
    private val state: SellerTagTitleItem.SellerTagTitleHolder,
    private val binding: EpoxyItem1ProductSellerTagTitleBinding,
) : () -> Unit {
    override fun invoke() {
        val state = state
        val tagData = state.tagData
        if (!arrayOf<Any?>(tagData).contains(null)) {
            tagData!!
            if (!state.bookmarked) {
                state.selected = !state.selected
                val selected = state.selected
                binding.clBtnBookmark.isSelected = selected
                JSONObject().apply {
                    put("리퍼럴-1D", "상품정보 상세")
                }
            }

            // Posted whenever tagData exists, even when bookmarked skipped the flip; example:
            // selected false and not bookmarked becomes true, and the event carries false.
            BookmarkEvent.ChangeStoreBookmarksEvent(tagData, !(state.selected)).postEvent()
        }
    }
}
