package event

import app.base.ui.PagerScreenEvent

/**
 * Events the event list screen sends to EventComposeViewModel.
 */
sealed class EventListEvent : PagerScreenEvent {
    /** The progress filter was changed; the list is loaded again under it. */
    data class FilterChanged(val progressFilter: ProgressFilter) : EventListEvent()
}
