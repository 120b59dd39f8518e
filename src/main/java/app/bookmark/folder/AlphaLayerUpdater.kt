package app.bookmark.folder

import app.animation.b_2
import app.animation.q_2
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Every call passes alpha.d() to layer.h; nothing is kept between calls.
 */
class AlphaLayerUpdater(private val alpha: b_2<Float, q_2>): ((GraphicsLayerScope) -> Unit) {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.h(alpha.d())
    }
}
