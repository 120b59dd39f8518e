package app.category3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Counts the member's own scrolls of the banner pager, so the carousel restarts its automatic
 * advance after each one. It consumes nothing.
 */
class BannerScrollConnection(private val userScrollCount: MutableState<Int>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.UserInput) {
            userScrollCount.value = userScrollCount.value + 1
        }
        return Offset.Zero
    }
}
