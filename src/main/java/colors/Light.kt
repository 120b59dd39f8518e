package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The text colour of the light theme's headlines, as on the bookmark tabs' empty-list messages. */
val Light: Color get() = AppColors.textPrimary
