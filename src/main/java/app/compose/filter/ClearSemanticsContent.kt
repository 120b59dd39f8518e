/*
 * Semantics block that sets the receiver's content description to an empty string, replacing any
 * description set earlier.
 */
package app.compose.filter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ClearSemanticsContent : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val semantics = receiver
        semantics.contentDescription = ""
    }
}
