package app.tracker

/**
 * A screen-tracking signal a fragment posts to its view model. Compared by identity, so each
 * event posted is forwarded once.
 */
class PageTrackerEvent(val type: Type) {

    enum class Type {
        CURRENT_TAB
    }

    var currentTab: Int = -1

    /** The tab position the event was posted for, as the tab pages compare it. */
    val position: Int
        get() = currentTab
}
