package app.obbenex

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The 1 dp line between two recommended stores, in the app's divider color. */
@Composable
fun commonDivider() {
    Divider(color = AppColors.divider, thickness = 1.dp)
}
