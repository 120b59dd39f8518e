package style

/**
 * Corner style of the design-system buttons, badges, check boxes and thumbnails. value is the
 * integer the style attribute holds; DEFAULT, ROUND and SHARP keep the values of RadiusType.
 */
enum class ButtonStyle(val value: Int) {
    DEFAULT(0),
    ROUND(1),
    SHARP(2),
    CIRCLE(3);

    companion object {
        /** An unknown value reads as DEFAULT. */
        fun fromValue(value: Int): ButtonStyle = values().find { it.value == value } ?: DEFAULT
    }
}
