/*
 * Asks the user to confirm deleting one inquiry: invoking it builds a two-button dialog with a
 * fixed warning message and sends it with an InquiryResultHandler bound to the list screen,
 * inquiry type and id, which receives the user's choice.
 */
package app.ui.action

import app.consent2.DialogBuilder
import app.navigation.DialogEvent

class ConfirmDeleteInquiry(private val listScreen: MyQaListScreen) : (String, String) -> Unit {
    override fun invoke(inquiryType: String, inquiryId: String) {
        val params = DialogBuilder.ConfirmDialogParams(
            message = "삭제된 문의글은 복구할 수 없어요.\n정말 삭제 할까요?",
            cancelText = "",
            confirmText = ""
        )
        DialogEvent.GoToTwoButtonDialogEvent(
            params,
            InquiryResultHandler(listScreen, inquiryType, inquiryId)
        ).dispatch()
    }
}
