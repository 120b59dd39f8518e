package app.base2

import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.bundle.BundleWriter

/**
 * A navigation-graph action to push: the action id, its arguments, and optional nav options and
 * navigator extras.
 */
data class NavigationAction @JvmOverloads constructor(
    val resId: Int,
    val args: BundleWriter? = null,
    val navOptions: NavOptions? = null,
    val extras: Navigator.Extras? = null,
) {
    companion object {
        /**
         * Single-top, so pushing the screen already on top does not stack a second copy.
         */
        @JvmField
        val defaultOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()

        /**
         * The same options object as defaultOptions.
         */
        @JvmField
        val sharedNavOptions: NavOptions = defaultOptions
    }
}
