package style

/**
 * Text style of a header title or input text. value is the integer the attribute holds.
 */
enum class HeaderTitleStyle(val value: Int) {
    NORMAL(0),
    BOLD(1),
}
