package app.dialog.filter

/**
 * Which category level of the filter sheet the last reset cleared, so its undo bar shows under
 * that section: none, the root (product type) level, or the category level below it.
 */
enum class ResetLevel {
    NONE,
    ROOT,
    CATEGORY
}
