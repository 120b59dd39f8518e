package app.topbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Where the collapsing top bar stands between its collapsed and expanded heights. */
enum class TopBarPosition {
    COLLAPSED,
    MOVING,
    EXPANDED,
}

/**
 * The collapsing top bar's height state: the current height between collapsedHeight and
 * expandedHeight, the position TopBarUtils.updateState derives from it, and one flag per position
 * for the bar's content to read.
 */
class TopBarState(val collapsedHeight: Float, val expandedHeight: Float) {

    var currentHeight by mutableFloatStateOf(expandedHeight)

    var position by mutableStateOf(TopBarPosition.EXPANDED)

    var isCollapsed by mutableStateOf(false)

    var isMoving by mutableStateOf(false)

    var isExpanded by mutableStateOf(true)
}
