/*
 * Raises the shared isDragging flag when a scroll step is more vertical than horizontal and lowers
 * it when a fling ends; no offset or velocity is consumed, so scrolling passes through unchanged.
 */
package app.base.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as ComposeNestedScrollConnection

class NestedScrollConnection(@JvmField val isDragging: MutableState<Boolean>) : ComposeNestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // The only place the flag goes back to false.
        isDragging.value = false

        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A step of (3, -10) counts as vertical; a tie such as (5, 5) does not, and this branch
        // never clears the flag.
        val dragging = abs(available.y) > abs(available.x)

        if (dragging) {
            isDragging.value = true
        }

        return Offset.Zero
    }
}
