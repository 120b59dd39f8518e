package app.navigation

import app.navigation2.AppGlobalEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * App-wide navigation requests (home, back, search, cart, share, customer center, notifications),
 * handled by AppGlobalEventHandler on the current activity. The handler is looked up from Koin on
 * the first send.
 */
sealed class AnalyticsHelper : KoinComponent {
    private val handler: AppGlobalEventHandler by inject()

    fun send() {
        handler.sendGlobalEvent(this)
    }

    object HomeEvent : AnalyticsHelper()

    object BackEvent : AnalyticsHelper()

    object SearchEvent : AnalyticsHelper()

    object CartEvent : AnalyticsHelper()

    /** Shares the link of the store, event or product with this id. */
    data class ShareEvent(val type: ShareType, val id: String?) : AnalyticsHelper()

    object CustomerCenterEvent : AnalyticsHelper()

    object NotificationEvent : AnalyticsHelper()
}
