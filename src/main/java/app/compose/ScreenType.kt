package app.compose

/**
 * Which coach mark of the photo review detail a close button belongs to: the detail page's or the
 * zoomed image's.
 */
enum class ScreenType {
    DETAIL,
    ZOOM,
}
