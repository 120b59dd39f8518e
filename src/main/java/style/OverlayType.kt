package style

/**
 * Dim laid over a thumbnail image (dim_light, dim_basic). value is the integer the attribute holds.
 */
enum class OverlayType(val value: Int) {
    NONE(0),
    LIGHT(1),
    BASIC(2),
}
