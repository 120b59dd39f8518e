/*
 * Draws a Material Button whose background follows its own press state. One interaction source
 * drives both the button and the pressed flag, so the colour changes on each press and release.
 * The label colour follows enabled, while the accent border stays in both states.
 */
package ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

/**
 * The 56x36dp outlined button of a weather location card (the Kotlin form of ActionButtonKt.java's
 * button): a 1.5dp accent border on white, light gray while pressed, no elevation. The click goes
 * through SafeAction, remembered until onClick changes.
 */
@Composable
fun ActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // Remembered so the same source lives across recompositions; a new source on each pass would
    // lose the press being tracked.
    val interactionSource = remember { MutableInteractionSource() }
    // True only while a press is under way; each change recomposes the button with the other
    // colour.
    val pressed by interactionSource.collectIsPressedAsState()
    // Used only while enabled; a disabled button takes the plain background through
    // disabledBackgroundColor.
    val containerColor = if (pressed) Color(0xFFE6E7E9) else AppColors.background
    // Keyed on onClick, so a new lambda gets a new SafeAction, and the same lambda keeps the
    // existing one across recompositions.
    val clickAction = remember(onClick) { SafeAction(onClick) }
    // Elevation is zero in every state and content padding is zero, so the label sits centred in
    // the 56x36dp box.
    Button(
        onClick = { clickAction.invoke() },
        modifier = Modifier.width(56.dp).height(36.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.5.dp, AppColors.accent),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            disabledBackgroundColor = AppColors.background
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        PretendardText(
            text = text,
            style = AppTypography.buttonSmall.copy(
                color = if (enabled) AppColors.accent else AppColors.disabledText
            )
        )
    }
}
