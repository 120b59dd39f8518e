package colors

import androidx.compose.ui.graphics.Color

/** The border of an unselected bookmark folder chip: the app's light line gray (AppColors.border). */
val Secondary: Color = Color(0xFFE4E6E9)
