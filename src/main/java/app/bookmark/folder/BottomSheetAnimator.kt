package app.bookmark.folder

import c0.b
import g0.l0_2

private class BottomSheetAnimator(
    private val screen: DragState,
    private val scrollState: l0_2,
) {
    suspend fun run() {
        // Scrolls by 100 per step in the drag direction until the drag mode is back at its first entry
        while (true) {
            // This relies on the declaration order of the drag mode entries. Reordering them
            // changes which way each pass scrolls.
            when (screen.dragMode.value.ordinal) {
                0 -> return
                1 -> b(scrollState, -100.0f)
                2 -> b(scrollState, 100.0f)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
