package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The bookmark folder chips' text colour, and the border of the selected chip. */
val PrimaryAlpha: Color get() = AppColors.textPrimary
