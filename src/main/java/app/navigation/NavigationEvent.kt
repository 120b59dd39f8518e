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
     * Resolved lazily from Koin when navigate first runs.
     */
    private val navigator: NavigationEventHandler2 by inject()

    fun navigate() {
        navigator.sendGlobalEvent(this)
    }

    data class GoToCallEvent(
        val number: String
    ) : NavigationEvent()

    /**
     * Events without arguments are singletons, so every send passes the same instance.
     */
    object ClosePopupEvent : NavigationEvent()

    // The email is never set, so hashing it fails as on a null value.
    class GoToEmailEvent : NavigationEvent() {
        /**
         * Having no state, any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GoToEmailEvent
        }

        /**
         * Putting one of these into a hash-based set or map throws here.
         */
        override fun hashCode(): Int = throw NullPointerException()

        /**
         * Reports the unset field as null, in line with the hash behaviour.
         */
        override fun toString(): String = "GoToEmailEvent(email=null)"
    }

    object RefreshEvent : NavigationEvent()

    object BackEvent : NavigationEvent()


    /**
     * The list is held by reference, so later changes by the caller show through the event.
     */
    data class GoToPhotoPickerEvent(
        val selectedPhotoList: ArrayList<MediaStoreImage>
    ) : NavigationEvent()

    object FinishEvent : NavigationEvent()

    object ReloadEvent : NavigationEvent()

    data class GoToReviewModifyEvent(
        val reviewData: UsersReviewsIsFirstData.DataBean.ReviewsBean
    ) : NavigationEvent()

    data class GoToReviewWriteEvent(
        val reviewWriteData: ReviewWriteData
    ) : NavigationEvent()

    // The social type is never set, so hashing it fails as on a null value.
    class GoToSnsLoginEvent : NavigationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GoToSnsLoginEvent
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "GoToSnsLoginEvent(socialType=null)"
    }

    object HomeEvent : NavigationEvent()

    data class GoToThirdPartyOrderEvent(
        val url: String
    ) : NavigationEvent()

    data class GoToWebActivityEvent(
        val url: String,
        val title: String
    ) : NavigationEvent()

    data class GoToWebEvent(
        val link: String
    ) : NavigationEvent()

    data class GoToYellowIdEvent(
        val yellowId: String
    ) : NavigationEvent()
}
