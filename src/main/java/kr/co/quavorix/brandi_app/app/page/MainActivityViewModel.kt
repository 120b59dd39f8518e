package kr.co.quavorix.brandi_app.app.page

/**
 * Page events the main activity's view model takes from its pages (sendPageEvent), as the event
 * page names them.
 */
object MainActivityViewModel {
    object Event {
        /** A page's item count changed; the event page sends it for its position event. */
        data class CountChanged(val count: Int) : PageEvent.CountEvent()
    }
}
