package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The border of an unselected bookmark folder chip. */
val Secondary: Color get() = AppColors.border
