/*
 * Kind 0 casts its argument to TextFieldValue and returns Unit. Any other kind casts the argument
 * to Int? and returns null, and a mismatched argument throws.
 */
package app.compose.filter

import androidx.compose.ui.text.input.TextFieldValue

class NullableResultLambda(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as TextFieldValue
                Unit
            }
            else -> {
                value as Int?
                null
            }
        }
    }
}
