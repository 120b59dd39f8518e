/*
 * Chooses its work by kind. Kind 0 returns an empty list, kind 1 draws on a DrawScope, kind 2 logs
 * a nullable flag, and any other kind returns ColorType.NONE.
 */
package app.dialog.filter

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.model.ColorType
import app.util.Logger

class ChartDrawLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> emptyList<Any?>()
        1 -> {
            // The argument must be a DrawScope for this kind, or the cast throws.
            val canvas = p as DrawScope
            // The dash pattern draws 10 pixels, skips 10, and starts at phase 0.
            val intervals = floatArrayOf(10f, 10f)
            val pathEffect = DashPathEffect(intervals, 0f).asComposePathEffect()
            // Dashed vertical line along the left edge
            canvas.drawLine(
                color = Color(android.graphics.Color.parseColor("#E4E6E9")),
                start = Offset(0f, 0f),
                end = Offset(0f, canvas.size.height),
                strokeWidth = with(canvas) { 1.toDp().value },
                pathEffect = pathEffect
            )
            // The drawing and logging kinds both return Unit.
            Unit
        }
        2 -> {
            Logger.log("lvIsCloth " + (p as Boolean?))
            Unit
        }
        else -> ColorType.NONE
    }
}
