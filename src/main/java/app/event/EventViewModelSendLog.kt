package app.event

/**
 * Logs the click [clickId] on the screen [screenName] through the view model's event logger
 * (BrazeTracker.logEvent, with the screen name as its screen_name property).
 */
fun EventViewModel.sendLog(clickId: String, screenName: String) {
    getEventLogger().logEvent(screenName, clickId)
}
