package app.compose.filter

import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Delegates to awaitHorizontalTouchSlopOrCancellation and passes its result, including null,
 * through unchanged.
 */
internal suspend fun AwaitPointerEventScope.awaitHorizontalPointerSlopOrCancellation(
    pointerId: PointerId,
    pointerType: PointerType,
    onPointerSlopReached: (PointerInputChange, Float) -> Unit,
): PointerInputChange? = awaitHorizontalTouchSlopOrCancellation(pointerId, onPointerSlopReached)
