package designsystem

/**
 * Corner style of a tag. value is the integer the radiusType attribute holds (the values of
 * style.RadiusType).
 */
enum class TagRadiusType(val value: Int) {
    DEFAULT(0),
    ROUND(1),
    SHARP(2);

    companion object {
        /** An unknown value reads as DEFAULT. */
        fun fromValue(value: Int): TagRadiusType = values().find { it.value == value } ?: DEFAULT
    }
}
