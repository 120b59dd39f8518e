package app.bookmark.folder

import androidx.compose.ui.graphics.Color

class CanvasDrawer : (p1.e_2) -> Unit {
    override fun invoke(it: p1.e_2) {
        // Draws with the same fixed arguments on every call and reads no external state.
        jj.s_2.k(
            it,
            Color(1713052701),
            0L, 0L, 0.0f,
            126
        )
    }
}
