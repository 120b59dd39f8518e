/*
 * Draws the parts of a range slider: a circular thumb sized by thumbSize, and a track canvas with
 * an inactive full-width line under an active segment. The thumb tracks the press and drag
 * interactions from its interaction source, while the body reads fractional positions from
 * SliderPositions and scales them to the canvas width.
 */
package app.compose.filter

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.filter.FilterColors

object SliderComposables {
    @Composable
    fun Thumb(
        interactionSource: MutableInteractionSource,
        modifier: Modifier = Modifier,
        colors: FilterColors,
        enabled: Boolean,
        thumbSize: Dp
    ) {

        // Holds interactions still in progress; each end or cancel event removes the start event
        // it refers to, so a press followed by its release leaves the list empty.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keyed on the source, so a new source restarts collection and the old one stops.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
        val thumbModifier = modifier
            .size(
                size = thumbSize
            )
            .hoverable(
                interactionSource = interactionSource,
                enabled = true
            )
        // Picks the enabled or disabled thumb color, while the border color below is the same in
        // both states.
        val thumbColor = rememberUpdatedState(
            if (enabled) colors.thumbColor else colors.thumbDisabledColor
        )
        Spacer(
            modifier = thumbModifier
                .background(
                    color = thumbColor.value,
                    shape = CircleShape
                )
                .border(
                    width = 1.dp,
                    color = Color(0xFFCFD2D7),
                    shape = CircleShape
                )
        )
    }

    @Composable
    fun SliderBody(
        sliderPositions: SliderPositions,
        modifier: Modifier = Modifier,
        colors: FilterColors,
        enabled: Boolean,
        thumbSize: Dp
    ) {
        // 바디 역할을 하는 rect
        val inactiveTrackColor = colors.trackColor(enabled, false)
        val activeTrackColor = colors.trackColor(enabled, true)
        // The canvas is as tall as the thumb and spans the full width.
        val innerPadding = modifier
            .fillMaxWidth()
            .height(thumbSize)
        // Remembered per thumb size, colors and positions object; range is read inside the draw
        // lambda, so updates to it redraw without recreating the lambda.
        val onDraw: DrawScope.() -> Unit =
            remember(thumbSize, inactiveTrackColor, sliderPositions, activeTrackColor) {
                {
                    val centerY = center.y
                    // Stroke width equals the thumb size, and round caps extend each end by half
                    // of it past the given points.
                    drawLine(
                        color = inactiveTrackColor.value,
                        start = Offset(0f, centerY),
                        end = Offset(size.width, centerY),
                        strokeWidth = thumbSize.toPx(),
                        cap = StrokeCap.Round
                    )
                    val range = sliderPositions.range.value
                    // Range values are fractions of the width; on a 300px canvas, 0.2..0.6 draws
                    // the active segment from 60px to 180px over the inactive line.
                    drawLine(
                        color = activeTrackColor.value,
                        start = Offset(size.width * range.start, centerY),
                        end = Offset(size.width * range.endInclusive, centerY),
                        strokeWidth = thumbSize.toPx(),
                        cap = StrokeCap.Round
                    )
                }
            }
        Canvas(
            modifier = innerPadding,
            onDraw = onDraw
        )
    }
}
