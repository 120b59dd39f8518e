package app.compose.callbacks

import app.base.ui.Tagged

/**
 * Scroll events. ScrollToItem targets "searchBar" unless a key is given.
 */
sealed class ScrollEvent : Tagged {
    sealed class ScrollAction : ScrollEvent() {
        object ScrollToTopAction : ScrollAction()
    }

    /**
     * Event to scroll to position identified by [key].
     */
    data class ScrollToItem(
        val key: String = "searchBar",
    ) : ScrollEvent()
}
