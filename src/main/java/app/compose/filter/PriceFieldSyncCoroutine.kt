package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

suspend fun PriceFieldSyncCoroutine(
    startText: String,
    endText: String,
    startState: MutableState<TextFieldValue>,
    endState: MutableState<TextFieldValue>,
    rangeLabel: MutableState<String>
) {
    // Sync start price field if text changed
    if (startText != startState.value.text) {
        // The caret goes to the end of the text. The update is skipped when the text already
        // matches, so an edit in progress keeps its selection.
        val textLength = startText.length
        startState.value = TextFieldValue(
            text = startText,
            selection = TextRange(textLength, textLength)
        )
    }

    // Sync end price field if text changed
    if (endText != endState.value.text) {
        // Same rule for the end field.
        val textLength = endText.length
        endState.value = TextFieldValue(
            text = endText,
            selection = TextRange(textLength, textLength)
        )
    }

    // Update range label based on end price value
    val label = if (endText.length > 0 && endText.toFloat() < 300000.0f) {
        "원 까지"
    } else {
        "원 이상"
    }
    // "원 까지" is used when the end price is below the 300,000 cap; an empty or capped value gives
    // "원 이상". Non-numeric end text makes toFloat throw NumberFormatException.
    rangeLabel.value = label
}
