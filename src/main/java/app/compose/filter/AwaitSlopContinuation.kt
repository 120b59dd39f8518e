/*
 * Waits for horizontal slop on one pointer, consumes the change that crosses it, and pairs that
 * change with the reported overshoot.
 */
package app.compose.filter

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

internal suspend fun AwaitPointerEventScope.awaitSlop(
    id: PointerId,
    type: PointerType,
): Pair<PointerInputChange, Float>? {
    var slop = 0f
    val result = awaitHorizontalPointerSlopOrCancellation(id, type) { change, over ->
        change.consume()
        slop = over
    }
    // A null result from the wait yields null, with no overshoot.
    return if (result != null) result to slop else null
}
