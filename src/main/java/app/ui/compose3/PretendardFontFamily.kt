package app.ui.compose3

import androidx.compose.ui.text.font.FontFamily

/**
 * The family PretendardText sets. The Pretendard font files are not among the app's resources,
 * so this is the platform's default family.
 */
val PretendardFontFamily: FontFamily = FontFamily.Default
