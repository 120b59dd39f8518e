package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A full-width horizontal line, thickness dp thick: a thin rule between sections or, thicker, a
 * gap between blocks.
 */
@Composable
fun LineDivider(modifier: Modifier = Modifier, thickness: Int, color: Color) {
    HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = thickness.dp, color = color)
}
