/*
 * Builds four drag callbacks that share one DragState (start, end, cancel and move) and passes
 * them with the gesture scope to c0.n0_2.b.
 */
package app.bookmark.folder

import shared.ResetAction

class DragTargetCoroutine(
    val viewModel: DragState,
    val isDragging: u0.g1_2<m1.d_2>,
    val position: (FolderItem) -> Unit
) : suspend (x1.b0_2) -> Unit {

    // 드래그 제스처 콜백 등록
    override suspend fun invoke(scope: x1.b0_2) {
        val state = viewModel
        val onDragStart = DragStartHandler(state, isDragging)
        // Kind 0 of MultiActionCallback gives the dragged item to position on drop, then resets
        // the drag state.
        val onDragEnd = MultiActionCallback(state, 0, position)
        val onDragCancel = ResetAction(1, state)
        val onDrag = DragMoveHandler(state, scope)

        c0.n0_2.b(scope, c0.u_2(onDragStart, onDragEnd, onDragCancel, onDrag, null))
    }
}
