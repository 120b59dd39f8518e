package app.ui.input

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The full-width 8dp band that parts the sections of the size-information form. */
@Composable
fun SizePrompt() {
    Divider(color = AppColors.divider, thickness = 8.dp)
}
