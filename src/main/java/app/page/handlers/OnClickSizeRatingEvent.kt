package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import brandi.response.ReviewAdditionalInfoData

/**
 * 클릭 이벤트
 */
data class OnClickSizeRatingEvent(
    val sizeData: ReviewAdditionalInfoData.DataBean.AddBean
) : ReviewWriteEvent()
