/*
 * One-off effects for the size selection flow: a toast with a default save-failure message, a
 * saved-size result carrying its data, and a next-step signal.
 */
package app.page.handlers

import app.base.ui.Tagged
import brandi.response.ReviewAdditionalInfoData.DataBean

sealed class ReviewSizeEffect : Tagged {
    data class ShowToast(
        val message: String =
            "내 사이즈 저장에 실패했어요.\n인터넷 연결 상태를 확인해 주세요.",
    ) : ReviewSizeEffect()

    data class SaveReviewSizeEffect(val data: DataBean) : ReviewSizeEffect()

    object NextStepEffect: ReviewSizeEffect()
}
