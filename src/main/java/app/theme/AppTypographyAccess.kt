package app.theme

/**
 * The app's text styles, as screens read them (appTypography.body or appTypography().body).
 */
val appTypography: AppTypography
    get() = AppTheme.typography

fun appTypography(): AppTypography = AppTheme.typography
