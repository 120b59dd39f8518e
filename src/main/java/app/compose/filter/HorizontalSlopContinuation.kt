package app.compose.filter

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Delegates to awaitHorizontalSlop and passes its result, including null, through unchanged.
 */
internal suspend fun AwaitPointerEventScope.awaitHorizontalPointerSlopOrCancellation(
    pointerId: PointerId,
    pointerType: PointerType,
    onPointerSlopReached: (PointerInputChange, Float) -> Unit,
): PointerInputChange? = awaitHorizontalSlop(pointerId, pointerType, onPointerSlopReached)
