package app.dialog.filter

/**
 * Which field of a price or discount range an input goes to: the lower bound or the upper bound.
 */
enum class InputPosition {
    START,
    END,
}
