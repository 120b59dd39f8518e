package app.theme

/**
 * Entry point to the app's theme values; typography holds the text styles.
 */
object AppTheme {
    @JvmField val typography: AppTypography = AppTypography
}
