/*
 * Strokes part of a rounded outline: a side appears only when its gating value is positive, and a
 * quarter arc closes each corner where both neighbouring sides appear. The class is itself a
 * DrawScope function, so an instance can be passed straight to a Canvas as onDraw. Each call
 * converts the insets from dp to pixels, strokes one path of separate straight segments, then
 * draws the arcs with the same 1.5dp stroke.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws only the sides whose border width is positive and joins two drawn sides with a corner arc.
 */
class RoundedBorderPainter(
    val leftInset: Float,
    val topInset: Float,
    val rightInset: Float,
    val bottomInset: Float,
    val color: Color,
    val topLeftRadius: Float,
    val bottomLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
) : (DrawScope) -> Unit {

    override operator fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // Conversion happens on every draw, so the scope's current density applies; for example an
        // inset of 8 at density 2 becomes 16px.
        val leftInset = with(drawScope) { this@RoundedBorderPainter.leftInset.dp.toPx() }
        val topInset = with(drawScope) { this@RoundedBorderPainter.topInset.dp.toPx() }
        val rightInset = with(drawScope) { this@RoundedBorderPainter.rightInset.dp.toPx() }
        val bottomInset = with(drawScope) { this@RoundedBorderPainter.bottomInset.dp.toPx() }

        // Each side begins with moveTo, which starts a separate subpath, so a skipped side leaves
        // a gap and its neighbours are not joined by a diagonal.
        val roundedCornerPath = Path()
        // The radius values only switch sides on or off and are never used as sizes; zero or
        // negative skips the side. Each side stops short of its corners by the insets, leaving
        // room for the arcs.
        if (topLeftRadius.compareTo(0f) > 0) {
            roundedCornerPath.moveTo(leftInset, 0f)
            roundedCornerPath.lineTo(width - topInset, 0f)
        }
        if (topRightRadius.compareTo(0f) > 0) {
            roundedCornerPath.moveTo(width, topInset)
            roundedCornerPath.lineTo(width, height - bottomInset)
        }
        if (bottomRightRadius.compareTo(0f) > 0) {
            roundedCornerPath.moveTo(width - bottomInset, height)
            roundedCornerPath.lineTo(rightInset, height)
        }
        if (bottomLeftRadius.compareTo(0f) > 0) {
            roundedCornerPath.moveTo(0f, height - rightInset)
            roundedCornerPath.lineTo(0f, leftInset)
        }
        drawScope.drawPath(
            path = roundedCornerPath,
            color = color,
            style = Stroke(width = with(drawScope) { 1.5f.dp.toPx() })
        )
        // The square from the origin with side 2*leftInset puts the 180 to 270 degree sweep from
        // (0, leftInset) to (leftInset, 0), where the left and top lines end; with leftInset 16px
        // the arc lies in a 32px square.
        if (topLeftRadius.compareTo(0f) > 0 && bottomLeftRadius.compareTo(0f) > 0) {
            val diameter = leftInset * 2
            drawScope.drawArc(
                color = color,
                startAngle = 180f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset.Zero,
                size = Size(diameter, diameter),
                style = Stroke(width = with(drawScope) { 1.5f.dp.toPx() })
            )
        }
        if (topLeftRadius.compareTo(0f) > 0 && topRightRadius.compareTo(0f) > 0) {
            val diameter = 2 * topInset
            drawScope.drawArc(
                color = color,
                startAngle = 270f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(width - diameter, 0f),
                size = Size(diameter, diameter),
                style = Stroke(width = with(drawScope) { 1.5f.dp.toPx() })
            )
        }
        // Sized by rightInset, the same distance at which the bottom and left lines stop short of
        // this corner.
        if (bottomRightRadius.compareTo(0f) > 0 && bottomLeftRadius.compareTo(0f) > 0) {
            val diameter = rightInset * 2
            drawScope.drawArc(
                color = color,
                startAngle = 90f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(0f, height - diameter),
                size = Size(diameter, diameter),
                style = Stroke(width = with(drawScope) { 1.5f.dp.toPx() })
            )
        }
        if (bottomRightRadius.compareTo(0f) > 0 && topRightRadius.compareTo(0f) > 0) {
            val diameter = 2 * bottomInset
            drawScope.drawArc(
                color = color,
                startAngle = 0f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(width - diameter, height - diameter),
                size = Size(diameter, diameter),
                style = Stroke(width = with(drawScope) { 1.5f.dp.toPx() })
            )
        }
    }
}
