/*
 * Uses the same bounds computation as PositionStateUpdater, but writes the result to
 * DragState.contentBounds.
 */
package app.bookmark.folder

class ScopeStateUpdater(val viewModel: DragState) : (a2.q_2) -> Unit {
    /**
     * 배치된 영역의 경계를 기록한다
     */
    override fun invoke(it: a2.q_2) {
        val bounds = a2.r_2.d(it).g(it, true)
        viewModel.contentBounds.value = bounds
    }
}
