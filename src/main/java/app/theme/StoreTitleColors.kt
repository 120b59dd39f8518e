package app.theme

import androidx.compose.ui.graphics.Color

// Colours of a store's title row on the store new-product list (app.obbenex.StoreTitleSection),
// taken from the app palette.

/** The title row's background. */
val BackgroundColor: Color get() = AppColors.background

/** The line under a pinned title row. */
val DividerColor: Color get() = AppColors.divider
