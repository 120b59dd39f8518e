package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** A bookmark folder chip's text, and the border of the selected chip. */
val PrimaryAlpha: Color get() = AppColors.gray900

/** The border of a bookmark folder chip that is not selected. */
val Secondary: Color get() = AppColors.gray200
