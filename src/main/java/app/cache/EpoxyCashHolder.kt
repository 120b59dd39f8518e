package app.cache

/**
 * Keeps view state for epoxy rows that are rebound or recreated, so a row can restore it. The
 * holder (the event page's view model) outlives the rows.
 */
interface EpoxyCashHolder {
    fun setWebViewContentHeight(height: Int?)

    fun getWebViewContentHeight(): Any?

    /** The value stored under [key], or null when none is stored or it is not a [T]. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ViewStateKey): T? = when (key) {
        ViewStateKey.WEB_VIEW_CONTENT_HEIGHT -> getWebViewContentHeight() as? T
    }

    operator fun set(key: ViewStateKey, value: Int?) = when (key) {
        ViewStateKey.WEB_VIEW_CONTENT_HEIGHT -> setWebViewContentHeight(value)
    }
}
