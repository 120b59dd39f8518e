/*
 * Pushes the given min and max strings into two text field states with the cursor at the end.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class RangePercentSync(
    private val minInput: String,
    private val maxInput: String,
    private val minValueState: MutableState<TextFieldValue>,
    private val maxValueState: MutableState<TextFieldValue>,
) {
    /**
     * Each field is replaced only when its text differs, so an unchanged field keeps its
     * selection. For example, min "10" over "1" becomes "10" with the cursor at 2.
     */
    operator fun invoke() {
        if (minInput != minValueState.value.text) {
            minValueState.value =
                TextFieldValue(
                    text = minInput,
                    selection = TextRange(minInput.length),
                )
        }
        if (maxInput != maxValueState.value.text) {
            maxValueState.value =
                TextFieldValue(
                    text = maxInput,
                    selection = TextRange(maxInput.length),
                )
        }
    }
}
