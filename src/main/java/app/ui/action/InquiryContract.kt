/*
 * Declares the events that the product-inquiry list screen sends to its view model.
 * InquiryResultHandler sends DeleteInquiry only after the delete dialog returns a confirmed
 * result.
 */
package app.ui.action

import app.base.ui.PagerScreenEvent
import brandi.response.InquiriesListData

/**
 * 내 상품 문의 목록 화면의 이벤트
 */
interface InquiryContract {

    sealed class Event : PagerScreenEvent {
        data class DeleteInquiry(val productId: String, val inquiryId: String) : Event()

        data class FilterChipSelected(val chipType: InquiryStatus) : Event()

        data class SelectFilter(val status: InquiryStatus) : Event()

        data class OpenInquiryAnswer(val inquiry: InquiriesListData.DataBean) : Event()
    }
}
