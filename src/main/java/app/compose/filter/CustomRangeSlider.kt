/*
 * Wraps the Material 3 range slider and replaces only its thumbs and track with custom drawings.
 * Value handling, snapping to steps and the change callbacks are left to the library. The caller
 * owns the value: onValueChange must write the new range back into value, or the thumbs will not
 * move. Both thumbs are drawn by RangeThumb, and RangeTrack draws the bar from the slider's state
 * on each frame.
 */
package app.compose.filter

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A two-thumb slider drawn the app's way: round white thumbs of thumbSize with a thin grey outline
 * on a rounded track trackHeight thick, whose part between the thumbs is coloured. Values snap to
 * steps evenly spaced points inside valueRange, as with the platform range slider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    trackHeight: Dp = 4.dp,
    thumbSize: Dp = 24.dp,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    // Each thumb gets its own interaction source, remembered so that its press and drag state
    // survives recomposition.
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }
    RangeSlider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        onValueChangeFinished = onValueChangeFinished,
        startInteractionSource = startInteractionSource,
        endInteractionSource = endInteractionSource,
        startThumb = { RangeThumb(thumbSize, enabled) },
        endThumb = { RangeThumb(thumbSize, enabled) },
        track = { state -> RangeTrack(state, trackHeight, enabled) },
        steps = steps,
    )
}

/**
 * Both thumbs use this same circle; a disabled slider fills it with gray100 in place of white,
 * while the grey outline stays the same.
 */
@Composable
private fun RangeThumb(thumbSize: Dp, enabled: Boolean) {
    Spacer(
        modifier = Modifier
            .size(thumbSize)
            .background(if (enabled) Color.White else AppColors.gray100, CircleShape)
            .border(1.dp, Color(0xFFCFD2D7), CircleShape)
    )
}

/**
 * The whole track is drawn on one canvas that spans the full width and is trackHeight tall.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RangeTrack(state: RangeSliderState, trackHeight: Dp, enabled: Boolean) {
    // Only the active part changes colour when the slider is disabled; the inactive part is
    // gray200 either way.
    val activeColor = if (enabled) AppColors.primary else AppColors.gray400
    val inactiveColor = AppColors.gray200
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(trackHeight)
    ) {
        // The lines are stroked at the full canvas height along its vertical middle, so each line
        // fills the canvas, and the round caps give the track rounded ends.
        val centerY = size.height / 2
        val span = state.valueRange.endInclusive - state.valueRange.start
        // The thumbs' values as fractions of the width; an empty value range draws no active part.
        val startFraction = if (span > 0f) (state.activeRangeStart - state.valueRange.start) / span else 0f
        // For example, with a range of 0..100, thumbs at 20..60 and a 300 px width, the fractions
        // are 0.2 and 0.6, so the active line runs from x = 60 to x = 180.
        val endFraction = if (span > 0f) (state.activeRangeEnd - state.valueRange.start) / span else 0f
        // The inactive colour is drawn first, across the whole width, so that the active segment
        // drawn next sits on top of it.
        drawLine(
            color = inactiveColor,
            start = Offset(0f, centerY),
            end = Offset(size.width, centerY),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )
        // Only the stretch between the two thumbs' positions is drawn in the active colour.
        drawLine(
            color = activeColor,
            start = Offset(size.width * startFraction, centerY),
            end = Offset(size.width * endFraction, centerY),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )
    }
}
