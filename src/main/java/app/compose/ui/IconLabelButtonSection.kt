/*
 * Draws a full-width, flat button with rounded corners that shows an icon followed by a bold
 * label, and calls onClick on each tap. The Button reports presses into a shared
 * MutableInteractionSource, and collecting that source as state recomposes this function with the
 * other background color.
 */
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

@Composable
fun IconLabelButton(
    vectorImageVector: ImageVector,
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    // Remembered so that the Button and the pressed-state read below keep using one source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // 눌린 상태에서는 배경색을 바꾼다
    val backgroundColor = if (interactionSource.collectIsPressedAsState().value) Color(0xFFE6E7E9) else AppColors.buttonBackground

    // All five elevation values are 0.dp, so no shadow appears in any state and the background
    // color is the only press feedback. defaultMinSize still lets the content make the button
    // taller than 46 dp.
    Button(
        modifier = Modifier
            .defaultMinSize(minHeight = 46.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
        ),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        interactionSource = interactionSource,
        onClick = { onClick() }
    ) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reuses the label as its content description, and its 6 dp end padding
            // spaces it from the text.
            Image(
                imageVector = vectorImageVector,
                contentDescription = text,
                modifier = Modifier.padding(end = 6.dp)
            )

            PretendardText(
                text = text,
                style = AppTheme.Palette.body.copy(color = textColor, fontWeight = FontWeight.Bold)
            )
        }
    }
}
