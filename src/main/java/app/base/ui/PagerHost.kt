/*
 * Gives a pager's section its page index and an optional controller; the defaults send a
 * "previous" event to the navigator and controller, and tell the navigator whether a picked page
 * is this host's.
 */
package app.base.ui

import org.koin.core.component.KoinComponent

interface PagerHost : ComposeSectionRenderer, KoinComponent {
    val page: Int
    val pagerController: PagerController2?

    object PagerStateDefaults {
        @JvmStatic
        fun sendDefaultEvent(host: PagerHost) {
            val navigator = host.getNavigator()
            val event = PagerScreenEventBase.PagerEventPrevious.instance
            navigator.sendEvent(event)
            val pagerController = host.pagerController
            if (pagerController != null) {
                pagerController.sendEvent(event)
            }
        }

        @JvmStatic
        fun selectPage(host: PagerHost, page: Int) {
            // Host page 2 with page 2 sends true; any other page sends false.
            host.getNavigator().sendCommonEvent(PagerScreenSelection.PagerScreenSelected(host.page == page))
        }
    }
}
