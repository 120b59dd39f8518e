package colors

import androidx.compose.ui.graphics.Color

/**
 * The bookmark folder chips' text colour, and the border of the selected chip: the app's
 * near-black gray (AppColors.textPrimary).
 */
val PrimaryAlpha: Color = Color(0xFF202429)
