package kr.co.quavorix.brandi_app.app.page

/**
 * An order-state event from a page of the order flow (the address write screen passes its
 * view model's events on), handed to the activity like every other page event. A null event,
 * which a LiveData may hold, is dropped.
 */
fun MainViewModel.setOrderState(event: PageEvent?) {
    if (event != null) {
        sendPageEvent(event)
    }
}
