package app.theme

/**
 * Entry point to the app's theme values; typography holds the text styles.
 */
object AppTheme {
    @JvmField val typography: AppTypography = AppTypography

    /** The same text styles, as the order and list screens read them (AppTheme.Palette.body). */
    @JvmField val Palette: AppTypography = AppTypography

    /** The same text styles, as the order items read them (AppTheme.palette.content). */
    @JvmField val palette: AppTypography = AppTypography

    /** The same text styles, as the my-page header rows read them (AppTheme.tokens.title). */
    @JvmField val tokens: AppTypography = AppTypography
}
