/*
 * Callable that, on each call, passes alpha.d() to layer.h().
 */
package app.bookmark.folder

import app.animation.b_2
import app.animation.q_2
import n1.g4_2

class AlphaLayerUpdater(private val alpha: b_2<Float, q_2>): ((g4_2) -> Unit) {
    override fun invoke(layer: g4_2) {
        layer.h(alpha.d())
    }
}
