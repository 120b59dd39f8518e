/*
 * Draws a range track centered vertically. A full-width line is drawn in the start color, then a
 * segment between the two range fractions is drawn in the end color. In right-to-left layouts the
 * track is mirrored.
 */
package app.compose.filter

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

private class RangeTrackDrawer(
    private val trackHeight: Dp,
    private val startColorState: State<Color>,
    private val sliderPositions: SliderPositions,
    private val endColorState: State<Color>
) :
    (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
        val sliderLeft = Offset(0f, drawScope.size.height / 2)
        val sliderRight = Offset(drawScope.size.width, drawScope.size.height / 2)
        // In right-to-left layouts the start point is the right edge, so the fractions are
        // measured from the right.
        val sliderStart = if (isRtl) sliderRight else sliderLeft
        val sliderEnd = if (isRtl) sliderLeft else sliderRight
        val trackStrokeWidth = with(drawScope) { trackHeight.toPx() }
        drawScope.drawLine(startColorState.value, sliderStart, sliderEnd, trackStrokeWidth, StrokeCap.Round)
        // Fractions map linearly between start and end. For example, on a 200px-wide left-to-right
        // canvas a range of 0.25 to 0.75 spans x 50 to 150.
        val startValue =
            Offset(
                sliderStart.x +
                        (sliderEnd.x - sliderStart.x) * sliderPositions.range.value.start,
                drawScope.size.height / 2
            )
        val endValue =
            Offset(
                sliderStart.x +
                        (sliderEnd.x - sliderStart.x) * sliderPositions.range.value.endInclusive,
                drawScope.size.height / 2
            )
        // This line is drawn after the full track, so the range segment sits on top of it; both
        // lines share the stroke width and the round caps.
        drawScope.drawLine(endColorState.value, endValue, startValue, trackStrokeWidth, StrokeCap.Round)
    }
}
