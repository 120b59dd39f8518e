/*
 * Picks behavior by kind. Kind 0 casts the input to a semantics receiver, sets an empty content
 * description and returns Unit. Any other kind returns Severity.WARNING.
 */
package app.compose.filter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.refund2.Severity

class SemanticsOrSeverityMapper(
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (kind) {
            0 -> {
                (input as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }
            else -> Severity.WARNING
        }

}
