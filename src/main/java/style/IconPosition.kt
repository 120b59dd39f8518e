package style

/**
 * Side of the text on which a button shows its icon. value is the integer the attribute holds.
 */
enum class IconPosition(val value: Int) {
    LEFT(0),
    RIGHT(1),
}
