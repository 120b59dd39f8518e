/*
 * Lazy list item that draws the login header content from the enabled flag and the label. It
 * passes OpenCustomerCenterAction as the header's action and OpenBannerAction as its dismiss
 * callback.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.fragment.actions.LoginHeader

class ToggleItem(
    private val enabled: Boolean,
    private val label: String,
    private val onAction: OpenCustomerCenterAction,
    private val onDismiss: OpenBannerAction
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing 0 as the change flags leaves the header to compare its arguments itself.
            LoginHeader.LoginHeaderContent(enabled, label, onAction, onDismiss, composer, 0)
        }
    }
}
