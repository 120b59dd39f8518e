package kr.co.quavorix.brandi_app.app.page.review_write_act

import app.base.ui.PagerScreenEvent
import photopicker.MediaStoreImage
import brandi.response.ReviewAdditionalInfoData

sealed class ReviewWriteEvent : PagerScreenEvent {
    data class RequestFocusReviewEvent(val isReviewTextIsEmpty: Boolean) : ReviewWriteEvent()
    /**
     * The default message is used when the photo limit is hit. The view model wraps the whole
     * event in MaxImageLimitSupplier.
     */
    data class ShowToastEvent(
        val msg: String = "\uc774\ubbf8\uc9c0\ub294 \ucd5c\ub300 3\uac1c\uae4c\uc9c0 \ub4f1\ub85d \uac00\ub2a5\ud569\ub2c8\ub2e4."
    ) : ReviewWriteEvent()
    data class SetSelectedPhotoEvent(val photoList: ArrayList<MediaStoreImage>) : ReviewWriteEvent()
    sealed class SelectionEvent : ReviewWriteEvent() {
        object ClearSelectionEvent : SelectionEvent()
    }

    /**
     * A null sizeData means no size data, and it sets hasSizeData to false.
     */
    data class  SetSizeEvent(val sizeData: ReviewAdditionalInfoData.DataBean?): ReviewWriteEvent()
}
