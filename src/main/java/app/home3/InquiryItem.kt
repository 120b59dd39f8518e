/*
 * Renders VersionInfoContent with the enabled flag and the given click callback; ServiceInfoItem
 * renders the same content.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.VersionInfoContent

class InquiryItem(
    private val enabled: Boolean,
    private val state: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        VersionInfoContent(enabled, state)
    }
}
