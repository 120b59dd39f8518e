package app.base.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Every method returns a fixed or passed-in value and keeps no state; flings keep the interface's
 * defaults.
 */
class NoOpNestedScrollConnection : NestedScrollConnection {

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Hands back what is left over as consumed, so none of it reaches the parent.
        return available
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
