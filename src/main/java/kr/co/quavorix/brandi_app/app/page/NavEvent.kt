/*
 * Defines the closed set of navigation and message events as a sealed class, so a `when` over
 * NavEvent can cover every case without an else branch. The events cover snackbars, toasts,
 * fragment pushes, back-stack pops, tab selection and a no-op Empty value.
 */
package kr.co.quavorix.brandi_app.app.page

import analytics.payback.NavItem
import app.base.ui.Tagged
import app.base2.NavigationAction
import app.filter.ProductFilter
import app.main.tracking.GnbMenu
import brandi.response.BookmarkFolderData

sealed class NavEvent : Tagged {
    data class SnackBarAtBookmark(val message: String, val folderData: BookmarkFolderData) : NavEvent()
    data class Toast(val message: String) : NavEvent()
    data class PushFragment(val navFragmentContainer: NavigationAction): NavEvent()
    data class PopBackStack(val destinationId: Int, val inclusive: Boolean): NavEvent()

    /**
     * A stateless singleton that stands for "no event", so any checks against it can use identity.
     */
    object Empty : NavEvent()

    /**
     * isClearStack defaults to true, so `SelectTab(menu)` clears the stack unless the caller
     * passes false.
     */
    data class SelectTab(val gnbMenu: GnbMenu, val isClearStack: Boolean = true) : NavEvent()

    /**
     * Unlike SelectTab, isClearStack has no default here, and the filter and tracker type may be
     * null.
     */
    data class SelectTabEventAtPosition(
        val gnbMenu: GnbMenu,
        val tabPosition: Int,
        val productFilter: ProductFilter?,
        val lastTrackerType: NavItem?,
        val isClearStack: Boolean
    ) : NavEvent()
}
