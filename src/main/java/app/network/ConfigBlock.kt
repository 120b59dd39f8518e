/*
 * A single callable type holds two unrelated configuration blocks. The kind fixed at construction
 * picks which branch each call runs.
 */
package app.network

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.serialization.json.JsonBuilder

// Kind 0 configures a Json builder; any other kind shrinks a graphics layer to 60%.
class ConfigBlock(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                // The cast is not checked against the kind, so any target that does not match the
                // branch throws ClassCastException.
                val builder = target as JsonBuilder
                builder.encodeDefaults = true
                builder.coerceInputValues = true
                builder.prettyPrint = true
                builder.allowStructuredMapKeys = true
                builder.ignoreUnknownKeys = true
                builder.isLenient = false
            }
            else -> {
                val scope = target as GraphicsLayerScope
                scope.scaleX = 0.6f
                scope.scaleY = 0.6f
            }
        }
    }
}
