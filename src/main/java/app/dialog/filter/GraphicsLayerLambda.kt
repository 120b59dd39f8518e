/*
 * Kind 0 returns ResetLevel.NONE. Any other kind scales a GraphicsLayerScope to 0.6 on both axes.
 */
package app.dialog.filter

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> ResetLevel.NONE
        else -> {
            val scope = p as GraphicsLayerScope
            scope.scaleX = 0.6f
            scope.scaleY = 0.6f
            Unit
        }
    }
}
