package app.tabs

import app.filter.ProductFilter
import tracker.TrackerType

/**
 * Asks a tab host to show the tab at tabPosition, with the filter that tab should apply (null keeps
 * the tab's own filter) and the tracker screen the request came from. TabViewModel.postTab posts it
 * to tabEvents.
 */
class SwitchTab @JvmOverloads constructor(
    val tabPosition: Int = 0,
    val productFilter: ProductFilter? = null,
    val lastTrackerType: TrackerType? = null,
) {
    /**
     * The tab position, for observers that read the event's value.
     */
    val value: Int
        get() = tabPosition
}
