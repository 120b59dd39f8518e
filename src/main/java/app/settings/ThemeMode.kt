package app.settings

/**
 * The colour theme the app runs in. AppColors.byThemeMode picks its colours by the ordinal, so
 * the order of the constants matters: DEFAULT and UNSPECIFIED share the default colours, BEIGE
 * takes the beige set and GRAY the alternative grey set.
 */
enum class ThemeMode {
    DEFAULT,
    BEIGE,
    GRAY,
    UNSPECIFIED,
}
