/*
 * Holds shared top-bar helpers: one maps a TopBarState's height to a position and matching flags,
 * and the other builds a tag for a fragment on each call.
 */
package app.topbar

import androidx.fragment.app.Fragment
import java.util.UUID
import kotlinx.coroutines.Job

object TopBarUtils {
    var spring: Job? = null
    var animation: Job? = null

    // Derives the collapsing state from the current whole-pixel offset.
    fun updateState(state: TopBarState) {
        val offset = state.currentHeight.toInt().toFloat()
        state.position =
            when {
                // The match must be exact: a height of 56.7 truncates to 56 and matches a
                // collapsedHeight of 56, but it can never match 56.5.
                offset == state.collapsedHeight -> TopBarPosition.COLLAPSED
                offset == state.expandedHeight -> TopBarPosition.EXPANDED
                else -> TopBarPosition.MOVING
            }
        state.isCollapsed = state.position == TopBarPosition.COLLAPSED
        state.isMoving = state.position == TopBarPosition.MOVING
        state.isExpanded = state.position == TopBarPosition.EXPANDED
    }

    @JvmStatic
    fun uniqueTag(fragment: Fragment): String {
        // The random UUID makes repeated calls for the same fragment class return different tags.
        return fragment::class.java.simpleName + " " + UUID.randomUUID().toString()
    }
}
