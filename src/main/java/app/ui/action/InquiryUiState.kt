package app.ui.action

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.base.ui.Tagged
import brandi.response.InquiriesListData

/**
 * The state of my product-inquiry list: the loaded inquiries, the selected status chip and the
 * total count the server reports for all inquiries (-1 until it is known).
 */
class InquiryUiState(
    val inquiriesListData: SavedValueState<List<InquiryListItem>>,
    val selectChipType: SavedValueState<InquiryStatus>,
    val totalInquiryCount: SavedValueState<Int>,
) : PagerScreenState

/** One inquiry of the list; isOpened shows its answer. */
data class InquiryListItem(
    val dataBean: InquiriesListData.DataBean,
    val isSelected: Boolean,
    val isOpened: Boolean = false,
)

/** One-off effects of the inquiry list. */
sealed class InquiryEffect : Tagged {
    data class ShowToast(val message: String) : InquiryEffect()
}
