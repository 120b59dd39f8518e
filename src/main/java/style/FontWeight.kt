package style

/**
 * Text style of a button label. value is the integer the attribute holds.
 */
enum class FontWeight(val value: Int) {
    NORMAL(0),
    BOLD(1),
    UNDERLINE(2);

    companion object {
        /** An unknown value reads as NORMAL. */
        fun fromValue(value: Int): FontWeight = values().find { it.value == value } ?: NORMAL
    }
}
