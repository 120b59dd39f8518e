/*
 * Lists the one-shot effects the view model emits for the screen to show: a toast, a dialog with
 * one or two buttons, or closing after a successful registration.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import app.base.ui.Tagged

sealed class QAWriteEffect : Tagged {
    data class ShowToast(
        val message: String = "문의 등록에 실패했어요. 다시 시도해 주세요."
    ) : QAWriteEffect()

    data class ShowButtonDialog(
        val title: String,
        val subText: String?,
        val isTwoButton: Boolean
    ) : QAWriteEffect()

    object CloseEffect : QAWriteEffect()
}
