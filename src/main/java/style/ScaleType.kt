package style

/**
 * Scale type of a thumbnail image. value is the integer the attribute holds.
 */
enum class ScaleType(val value: Int) {
    CENTER(0),
    CENTER_CROP(1),
}
