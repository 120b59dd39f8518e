package storedetail

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Replaces the search field's text with the text the action carries.
 */
class TextChangeReducer(private val event: ViewAction.Search.UpdateTmpQuery) : (TextFieldValue?) -> TextFieldValue? {
    override fun invoke(current: TextFieldValue?): TextFieldValue? = event.query
}
