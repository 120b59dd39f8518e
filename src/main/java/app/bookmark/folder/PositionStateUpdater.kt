/*
 * Stores the bounds computed from each coordinates callback into DragState.containerBounds, which
 * GraphicsLayerUpdater uses for clamping.
 */
package app.bookmark.folder

class PositionStateUpdater(val viewModel: DragState) : (a2.q_2) -> Unit {
    override fun invoke(it: a2.q_2) {
        val bounds = a2.r_2.d(it).g(it, true)
        viewModel.containerBounds.value = bounds
    }
}
