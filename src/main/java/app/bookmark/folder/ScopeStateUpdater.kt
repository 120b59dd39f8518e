package app.bookmark.folder

import androidx.compose.ui.layout.LayoutCoordinates

class ScopeStateUpdater(val viewModel: DragState) : (LayoutCoordinates) -> Unit {
    /**
     * 배치된 영역의 경계를 기록한다
     */
    override fun invoke(it: LayoutCoordinates) {
        val bounds = a2.r_2.d(it).g(it, true)
        // Each placement overwrites the stored bounds, so only the latest is kept.
        viewModel.contentBounds.value = bounds
    }
}
