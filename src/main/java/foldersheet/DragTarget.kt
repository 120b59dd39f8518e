package foldersheet

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import app.bookmark.drag.LocalDragState
import app.bookmark.folder.BookmarkFolder

/**
 * Lets content be dragged after a long press while enabled: the drag (LocalDragState, with the
 * products LongPressDraggable hands it) follows the pointer, and onDragStart runs as it starts.
 * A drop onto a folder of the sheet's row hands that folder to onDrop. The drag and the drop are
 * this target's own, whatever LongPressDraggable allows its sheet's products.
 */
@Composable
fun DragTarget(
    enabled: Boolean,
    onDragStart: () -> Unit,
    onDrop: (BookmarkFolder) -> Unit,
    content: @Composable () -> Unit,
) {
    val dragState = LocalDragState.current
    // Where the content sits in the root, so pointer positions inside it become root positions.
    val origin = remember { mutableStateOf(Offset.Zero) }
    Box(
        Modifier
            .onGloballyPositioned { origin.value = it.positionInRoot() }
            .pointerInput(enabled) {
                if (enabled) {
                    detectDragGesturesAfterLongPress(
                        onDragStart = { position ->
                            onDragStart()
                            dragState.onDragStart(origin.value + position, dragState.draggedItems, enabled = true)
                        },
                        onDrag = { change, _ ->
                            change.consume()
                            dragState.onDrag(origin.value + change.position)
                        },
                        onDragEnd = { dragState.onDragEnd(dropEnabled = true)?.let(onDrop) },
                        onDragCancel = { dragState.onDragEnd() },
                    )
                }
            },
    ) {
        content()
    }
}
