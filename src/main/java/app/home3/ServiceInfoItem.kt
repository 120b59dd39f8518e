/*
 * Renders VersionInfoContent with the enabled flag and InfoClickAction, the same content
 * InquiryItem shows with a plain callback.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.fragment.actions.VersionInfoContent

class ServiceInfoItem(
    private val enabled: Boolean,
    private val state: InfoClickAction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        VersionInfoContent(enabled, state)
    }
}
