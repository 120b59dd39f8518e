/*
 * Defines the closed set of events the config screen reacts to from its view model's flow. Because
 * the hierarchy is sealed, when-expressions over it can be exhaustive, yet the fragment handles
 * only the five MarketingPush objects and sends every other case to its else branch. Push
 * subcategories are data-less singletons, while TrackerEvent subclasses are data classes carrying
 * resource ids, payloads or profile data.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config

import app.base.ui.Tagged
import org.json.JSONObject
import brandi.response.MyProfileData
import brandi.response.UserMetaData
import brandi.response.UsersAddInfoData
import app.main.tracking.PushChannel

sealed class TrackingEvent : Tagged {

    sealed class PushCategory : TrackingEvent() {

        /**
         * A new object here needs a matching code in both the fragment's event mapping and
         * sendPushSetting; otherwise it is silently ignored.
         */
        sealed class MarketingPush : PushCategory() {
            object AllPush : MarketingPush()
            object AppPush : MarketingPush()
            object SmsPush : MarketingPush()
            object EmailPush : MarketingPush()
            object NightPush : MarketingPush()
        }

        sealed class TrackerCategory : PushCategory() {
            object TrackerKindOne : TrackerCategory()
            object TrackerKindTwo : TrackerCategory()
            object TrackerKindThree : TrackerCategory()
            object TrackerKindFour : TrackerCategory()
            object TrackerKindFive : TrackerCategory()
            object TrackerKindSix : TrackerCategory()
            object TrackerKindSeven : TrackerCategory()
            object TrackerKindEight : TrackerCategory()
        }
    }

    sealed class TrackerEvent : TrackingEvent() {
        data class BrazeTracker(val stringResource: Int) : TrackerEvent()
        data class AmplitudeTracker(
            val stringResource: Int,
            val json: JSONObject
        ) : TrackerEvent()

        data class PushToast(
            val textResource: Int,
            val completedTime: String
        ) : TrackerEvent()

        /**
         * Only dataBean is required; the additional info, metadata and push channel may each be
         * null.
         */
        data class UserMember(
            val dataBean: MyProfileData.DataBean,
            val usersAddInfoData: UsersAddInfoData.DataBean?,
            val userMetaData: UserMetaData.DataBean?,
            val pushType: PushChannel?
        ) : TrackerEvent()
    }

    data class ShowToast(val message: String) : TrackingEvent()
}
