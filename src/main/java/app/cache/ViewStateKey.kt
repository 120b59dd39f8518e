package app.cache

/**
 * Keys of the view state an [EpoxyCashHolder] keeps across rebinds of the event page's rows.
 */
enum class ViewStateKey {
    /** The measured height, in px, of the event's web content. */
    WEB_VIEW_CONTENT_HEIGHT,
}
