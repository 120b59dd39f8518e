/*
 * Renders a Material Button rather than an input field. Click, modifier, enabled, interaction
 * source, elevation, shape and padding pass straight through, and the four color parameters are
 * combined by ButtonDefaults.buttonColors.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.content.ColorDefaults

/**
 * The default interaction source is remembered per call site, so it survives recomposition. The
 * content and disabled colors default to ColorDefaults values.
 */
@Composable
fun TextField(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    shape: Shape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    backgroundColor: Color,
    contentColor: Color = ColorDefaults.contentColor,
    disabledBackgroundColor: Color = ColorDefaults.disabledBackgroundColor,
    disabledContentColor: Color = ColorDefaults.disabledContentColor,
    content: @Composable () -> Unit
) {
    // Button expects content with a RowScope receiver, so content is wrapped in a lambda and
    // called inside it without access to that receiver.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor,
            contentColor,
            disabledBackgroundColor,
            disabledContentColor
        ),
        contentPadding = contentPadding,
        content = { content() }
    )
}
