/*
 * Wires a shared drag-and-drop state into the bookmark folder UI. renderBookmarkList creates one
 * DragDropState and provides it through LocalDragDropState, so renderSheet and renderFolderItem
 * reach that same instance only when composed inside its content. The sheet feeds its position and
 * gestures to the state, and each folder item registers itself as a drop target.
 */
package app.bookmark.folder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import dragdrop.LocalDragDropState

@Composable
fun renderSheet(
    isVisible: Boolean,
    onHeightChange: (Int) -> Unit,
    content: @Composable () -> Unit
) {
    // Holds the sheet's latest position in root coordinates and is handed to detectDrag as a live
    // state object, so new positions reach the gesture code without restarting it.
    val offsetPx = remember { mutableStateOf(Offset.Zero) }
    val dragDropState = LocalDragDropState.current
    var modifier: Modifier = Modifier
    if (isVisible) {
        // Tracks where this item sits and hands its gestures to the shared drag state
        modifier = modifier
            .onGloballyPositioned { coordinates -> offsetPx.value = coordinates.positionInRoot() }
            .pointerInput(Unit) {
                // Because pointerInput is keyed on Unit, this handler starts once and keeps the
                // dragDropState and onHeightChange captured at that time.
                dragDropState.detectDrag(this, offsetPx, onHeightChange)
            }
    }
    Box(modifier) {
        content()
    }
}

@Composable
fun renderFolderItem(
    index: Int,
    folder: BookmarkFolder,
    modifier: Modifier,
    content: @Composable BoxScope.(isSelected: Boolean) -> Unit
) {
    val dragDropState = LocalDragDropState.current
    // This flag is handed to updateDropTarget as a mutable state, and reading its value below
    // makes the item recompose whenever it changes.
    val isSelected = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .wrapContentSize()
            .onGloballyPositioned { coordinates ->
                dragDropState.updateDropTarget(index, folder, coordinates, isSelected)
            }
    ) {
        content(isSelected.value)
    }
}

@Composable
fun renderBookmarkList(
    modifier: Modifier = Modifier,
    hasItems: Boolean,
    isLoading: Boolean,
    items: List<*>,
    content: @Composable () -> Unit
) {
    val dragDropState = remember { DragDropState() }
    // Shares one drag state with every item below this list
    CompositionLocalProvider(LocalDragDropState provides dragDropState) {
        Box(modifier) {
            content()
            if (isLoading) {
                // The preview is drawn after content, so the Box stacks it above the list.
                dragDropState.DraggedItemsPreview(hasItems, items)
            }
        }
    }
}
