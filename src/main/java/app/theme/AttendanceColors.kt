package app.theme

import androidx.compose.ui.graphics.Color

// The attendance card's colours, under the names its composables read; each is one of AppColors'.
val PrimaryColor: Color get() = AppColors.primary
val AccentColor: Color get() = AppColors.accentColor
val CardBackground: Color get() = AppColors.cardBackground
val DayLabelColor: Color get() = AppColors.labelText
val DescriptionColor: Color get() = AppColors.descriptionText
val IndicatorActiveColor: Color get() = AppColors.indicatorActive
val IndicatorInactiveColor: Color get() = AppColors.indicatorInactive
