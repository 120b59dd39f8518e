package app.dialog.filter

/**
 * Which part of the product filter a nudge suggests changing.
 */
enum class NudgeType {
    ProductType,
    Category,
    Option,
    Color
}
