package app.ui.progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A spinning progress circle in [color], its line [strokeWidth] dp thick.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color, strokeWidth: Int) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth.dp,
    )
}
