/*
 * Records this folder's bounds under key in DragState.targets, replacing any earlier entry for
 * that key. It then sets selectionState to whether the current drag point lies inside those
 * bounds.
 */
package app.bookmark.folder

class SelectionResultHandler(
    val viewModel: DragState,
    val key: Int,
    val folder: FolderItem,
    val selectionState: u0.g1_2<Boolean>
) : (a2.q_2) -> Unit {
    override fun invoke(it: a2.q_2) {
        val bounds = a2.r_2.d(it).g(it, true)
        val state = viewModel
        state.targets[key] = Pair(bounds, folder)
        // 드래그 위치가 이 타겟 영역 안에 있는지 확인
        val isInside = bounds.a(
            if (state.usePointerPosition.value) state.pointer.current.value.a
            else state.dragPosition.value.a
        )
        selectionState.value = isInside
    }
}
