package app.bookmark.folder

import shared.ResetAction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class DragTargetCoroutine(
    val viewModel: DragState,
    val isDragging: MutableState<Offset>,
    val position: (FolderItem) -> Unit
) : suspend (PointerInputScope) -> Unit {

    // 드래그 제스처 콜백 등록
    override suspend fun invoke(scope: PointerInputScope) {
        val state = viewModel
        val onDragStart = DragStartHandler(state, isDragging)
        // Drag end reuses kind 0, which passes the dragged item to position and then resets the
        // drag state.
        val onDragEnd = MultiActionCallback(state, 0, position)
        val onDragCancel = ResetAction(1, state)
        val onDrag = DragMoveHandler(state, scope)

        c0.n0_2.b(scope, c0.u_2(onDragStart, onDragEnd, onDragCancel, onDrag, null))
    }
}
