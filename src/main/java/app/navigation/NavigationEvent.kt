/*
 * Defines the general navigation requests as a sealed hierarchy and sends each one, on navigate(),
 * to a NavigationEventHandler2 resolved through Koin. Events that carry data are data classes, so
 * two events with the same payload compare equal. Payload-free events are either singleton objects
 * or the hand-written classes below, whose equality makes every instance of the same class equal.
 */
package app.navigation

import brandi.response.ReviewWriteData
import brandi.response.UsersReviewsIsFirstData
import app.navigation2.NavigationEventHandler2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import photopicker.MediaStoreImage
import java.util.ArrayList

sealed class NavigationEvent : KoinComponent {

    /**
     * Each event instance has its own lazy delegate, while each object event resolves the handler
     * once and reuses it.
     */
    private val navigator: NavigationEventHandler2 by inject()

    fun navigate() {
        navigator.sendGlobalEvent(this)
    }

    data class CallEvent(
        val number: String
    ) : NavigationEvent()

    object ClosePopupEvent : NavigationEvent()

    // The email is never set, so the event hashes as a constant.
    class EmailEvent : NavigationEvent() {
        /**
         * Any two EmailEvent instances are equal, even if they are separate allocations, which
         * matches the behaviour of the object events.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is EmailEvent
        }

        /**
         * A constant, so the hash stays consistent with equals.
         */
        override fun hashCode(): Int = 0

        /**
         * Reports the unset field as null.
         */
        override fun toString(): String = "EmailEvent(email=null)"
    }

    object RefreshEvent : NavigationEvent()

    object BackEvent : NavigationEvent()


    /**
     * The list is a mutable ArrayList held by reference, so equality and hash reflect its contents
     * at the moment they are computed, not when the event was created.
     */
    data class PhotoPickerEvent(
        val selectedPhotoList: ArrayList<MediaStoreImage>
    ) : NavigationEvent()

    object FinishEvent : NavigationEvent()

    object ReloadEvent : NavigationEvent()

    data class ReviewModifyEvent(
        val reviewData: UsersReviewsIsFirstData.DataBean.ReviewsBean
    ) : NavigationEvent()

    data class ReviewWriteEvent(
        val reviewWriteData: ReviewWriteData
    ) : NavigationEvent()

    // The social type is never set, so the event hashes as a constant.
    class SnsLoginEvent : NavigationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is SnsLoginEvent
        }

        /**
         * Returning zero for every instance keeps hashing consistent with the class-only equality
         * above.
         */
        override fun hashCode(): Int = 0

        /**
         * The fixed text reports the unset social type as null, mirroring the data-class format of
         * the other events.
         */
        override fun toString(): String = "SnsLoginEvent(socialType=null)"
    }

    object HomeEvent : NavigationEvent()

    object PrivacyNoticeEvent : NavigationEvent()

    object WebGuideEvent : NavigationEvent()

    data class ThirdPartyOrderEvent(
        val url: String
    ) : NavigationEvent()

    data class WebActivityEvent(
        val url: String,
        val title: String
    ) : NavigationEvent()

    data class WebEvent(
        val link: String
    ) : NavigationEvent()

    data class YellowIdEvent(
        val yellowId: String
    ) : NavigationEvent()
}
