package colors

import androidx.compose.ui.graphics.Color

/** The text colour of the light theme: the app's near-black gray (gray900 of AppColors). */
val Light: Color = Color(0xFF202429)
