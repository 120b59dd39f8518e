/*
 * Renders the FAQ menu row, always passing false as its first argument, along with the enabled
 * flag and the selection callback.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.faq.FaqMenu

class FaqItem(
    private val enabled: Boolean,
    private val onAction: MyPageEventFunction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FaqMenu(false, enabled, onAction)
    }
}
