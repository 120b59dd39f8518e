package app.bookmark.folder

/**
 * Side of the hovered folder a dragged item is over. Order matters: the auto-scroll reads the
 * ordinal (None stops, Left scrolls back, Right scrolls forward).
 */
enum class DropSide {
    None,
    Left,
    Right
}
