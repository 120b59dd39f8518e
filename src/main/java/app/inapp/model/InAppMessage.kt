package app.inapp.model

/**
 * An in-app message from the CRM server's poll answer: its ids, and the HTML page that InAppView
 * shows, loaded against baseUrl.
 */
data class InAppMessage(
    val inappId: String,
    @JvmField val notificationId: String,
    @JvmField val baseUrl: String,
    val htmlString: String,
)
