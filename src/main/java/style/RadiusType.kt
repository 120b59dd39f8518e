package style

/**
 * Corner radius of the design-system inputs, selectors and chips. value is the integer the
 * radiusType attribute holds.
 */
enum class RadiusType(val value: Int) {
    DEFAULT(0),
    ROUND(1),
    SHARP(2),
}
