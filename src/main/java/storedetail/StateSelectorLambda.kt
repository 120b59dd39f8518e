package storedetail

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

class StateSelectorLambda(
    val event: PagerScreenEvent,
) : (TextFieldValue) -> TextFieldValue {
    /**
     * Ignores the current value. The event must be an UpdateTmpQuery, or the cast throws.
     */
    override fun invoke(value: TextFieldValue) = (event as ViewAction.Search.UpdateTmpQuery).query
}
