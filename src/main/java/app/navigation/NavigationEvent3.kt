/*
 * Holds the my-page navigation requests. Each object or instance is passed whole to
 * MyPageEventRouter, which looks at its type.
 */
package app.navigation

import app.navigation2.MyPageEventRouter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Navigation from the my-page menus; MyPageEventRouter handles each event on the current activity.
 */
sealed class NavigationEvent3 : KoinComponent {

    /**
     * Resolved lazily from Koin when the event is first sent.
     */
    private val router: MyPageEventRouter by inject()

    fun sendEvent() {
        router.sendGlobalEvent(this)
    }

    /**
     * This is the same as sendEvent, for callers that use the shorter name.
     */
    fun send() {
        sendEvent()
    }

    object GoToWebEvent : NavigationEvent3()

    object GoToCartEvent : NavigationEvent3()

    object GoToConfigListEvent : NavigationEvent3()

    object GoToUnregisterEvent : NavigationEvent3()

    object GoToCouponListEvent : NavigationEvent3()

    object GoToCustomerCenterEvent : NavigationEvent3()

    object GoToPaymentWebEvent : NavigationEvent3()

    object GoToFastPaySettingEvent : NavigationEvent3()

    object GoToInvitationEvent : NavigationEvent3()

    object GoToMyReviewListEvent : NavigationEvent3()

    object GoToPointListEvent : NavigationEvent3()

    object GoToMileageWebEvent : NavigationEvent3()

    /**
     * Unlike the others this is a class, so each send needs a new instance, and two instances are
     * equal only if they are the same object.
     */
    class GoToProfileEditEvent : NavigationEvent3()

    object GoToMyQaListEvent : NavigationEvent3()
}
