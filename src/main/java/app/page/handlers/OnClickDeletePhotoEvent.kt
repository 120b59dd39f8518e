package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import photopicker.MediaStoreImage

/**
 * UI 클릭 이벤트
 */
data class OnClickDeletePhotoEvent(
    val mediaStoreImage: MediaStoreImage
) : ReviewWriteEvent()
