package app.bookmark.folder

import androidx.compose.ui.layout.LayoutCoordinates

class PositionStateUpdater(val viewModel: DragState) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        val bounds = a2.r_2.d(it).g(it, true)
        // The latest placement wins; GraphicsLayerUpdater clamps its offsets against these bounds.
        viewModel.containerBounds.value = bounds
    }
}
