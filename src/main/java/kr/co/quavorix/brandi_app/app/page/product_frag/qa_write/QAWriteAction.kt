/*
 * Lists every user event the question-writing screen sends to its view model: clicks kept apart
 * from changes to the question type, the typed text and the secret flag.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

sealed class QAWriteAction : PagerScreenEvent {

    sealed class ClickAction : QAWriteAction() {
        object BackClick : ClickAction()
        object SubmitClick : ClickAction()
    }

    sealed class InputChange : QAWriteAction() {
        data class QaTypeSelected(val qnaTypeId: String) : InputChange()
        data class InputText(val text: TextFieldValue) : InputChange()
        data class SecretToggled(val isSelected: Boolean) : InputChange()
    }
}
