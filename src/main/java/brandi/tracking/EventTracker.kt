/*
 * Pushes user profile data and events to the in-app analytics SDK. sendUserProperties reads the
 * injected session and its preferences and queues a sign-in for the user id. It then queues the
 * standard property set and a custom property map, and last sends a one-time signup event when a
 * preference flag asks for it. trackCouponIssued needs no instance and sends one coupon_issued
 * event. Both paths write dates as UTC strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
 */
package brandi.tracking

import android.content.Context
import android.util.Log
import analytics.event.AnalyticsEvent
import analytics.event.PurchaseBatch
import app.base.BooleanPrefs
import app.data.CashReceiptData
import app.inapp.BluxSdk
import app.inapp.SignInTask
import app.inapp.UserPropertiesTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import profile.Gender
import app.errors.ErrorReporter

/**
 * Blux 이벤트 및 유저 프로퍼티 트래킹 유틸리티
 */
class EventTracker : KoinComponent {

    /**
     * Resolved through Koin when the tracker is constructed; sendUserProperties takes the user id,
     * login state and preferences from it.
     */
    val userSession: CashReceiptData = get()

    /**
     * Blux 유저 프로퍼티 추가 설정
     */
    fun sendUserProperties(context: Context, couponList: List<String>?) {
        val userId = userSession.userId
        val prefs = userSession.prefs

        Log.d("ShopBlux", "🔵 [shopUserProperties] userId=$userId, couponList=$couponList")

        // Overall consent is true when the user is logged in or when email or SMS marketing is on,
        // so it can be true while both channel flags are false.
        val isMarketingNotificationConsent = userSession.isLoggedIn ||
            prefs.getBoolean("is_push_marketing_email", false) ||
            prefs.getBoolean("is_push_marketing_sms", false)
        // Gender matches "F" or "M" in any case, or the Korean words for female and male; any
        // other or missing value gives null, and then no gender property is sent.
        val gender = when {
            prefs.getString("user_gender", null)
                ?.uppercase(Locale.ROOT) == "F" || prefs.getString("user_gender", null) == "여성" ->
                Gender.FEMALE

            prefs.getString(
                "user_gender",
                null
            )?.uppercase(Locale.ROOT) == "M" || prefs.getString("user_gender", null) == "남성" ->
                Gender.MALE

            else -> null
        }

        // SDK 등록
        userSession.userId?.let {
            // The sign-in is queued only when a user id exists, and its result is only logged; the
            // property tasks below are queued whether or not it runs or succeeds.
            BluxSdk.requestQueue.submit(SignInTask(it, context, object : BluxSdk.RegistrationListener {
                override fun onSuccess() {
                    Log.d("ShopBlux", "🔵 [signIn] onSuccess")
                }

                override fun onFailure(e: Exception) {
                    Log.d("ShopBlux", "🔵 [signIn] onFailure $e")
                }
            }))
        }

        val phoneNumber = prefs.getString("user_telephone", null) ?: ""
        val emailAddress = prefs.getString("user_email", null) ?: ""
        val isNightMarketing = prefs.getBoolean("is_push_night_marketing", false)
        // Push consent follows login state, not a stored preference.
        val isPushMarketing = userSession.isLoggedIn
        val isSmsMarketing = prefs.getBoolean("is_push_marketing_sms", false)
        val isEmailMarketing = prefs.getBoolean("is_push_marketing_email", false)

        // SDK 기본 프로퍼티 전송
        try {
            val props = JSONObject().apply {
                // 전화번호
                put("phone_number", phoneNumber)

                // 이메일 주소
                put("email_address", emailAddress)

                // marketing_notification_consent
                put("marketing_notification_consent", isMarketingNotificationConsent)

                // marketing_notification_sms_consent
                put("marketing_notification_sms_consent", isSmsMarketing)

                // marketing_notification_email_consent
                put("marketing_notification_email_consent", isEmailMarketing)

                // marketing_notification_push_consent
                put("marketing_notification_push_consent", isPushMarketing)

                // nighttime_notification_consent
                put("nighttime_notification_consent", isNightMarketing)

                // gender
                gender?.let { put("gender", it.value) }
            }
            // Failures while building or submitting the standard properties are reported and
            // swallowed, so the custom properties and the signup event are still attempted.
            BluxSdk.requestQueue.submit(UserPropertiesTask(context, props, "setUserProperties", "user_properties"))
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }

        // 사용자 정보 (커스텀 유저 프로퍼티)
        val customUserProperties = mapOf(
            Pair("name", prefs.getString("user_name", null) ?: ""),
            Pair(
                "birthday",
                prefs.getString("user_birth_date", null)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { birthDateStr ->
                        try {
                            // The birth date is parsed as a local calendar date in the device time
                            // zone and then printed in UTC, so the time part is local midnight
                            // shifted by the device's UTC offset.
                            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            outputFormat.timeZone = TimeZone.getTimeZone("UTC")

                            inputFormat.parse(birthDateStr)?.let { date ->
                                outputFormat.format(date)
                            }
                        } catch (e: Exception) {
                            // A parse failure becomes null here, and the elvis below turns it into
                            // an empty string, the same as a missing or empty stored value.
                            null
                        }
                    } ?: ""

            ),
            Pair(
                "signup_date",
                prefs.getLong("user_created_time", 0L)
                    .takeIf { it != 0L }
                    ?.let { timestamp ->
                        try {
                            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                            outputFormat.timeZone = TimeZone.getTimeZone("UTC")
                            // user_created_time is treated as seconds since the epoch, so
                            // 1700000000 becomes 1700000000000 ms for Date; a stored 0 counts as
                            // unset and is sent as "".
                            val date = Date(timestamp * 1000)

                            outputFormat.format(date)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: ""

            ),
            Pair("login_id", userSession.userId ?: ""),
            Pair("coupon_list", couponList)
        )

        Log.d("ShopBlux", "🔵 [customUserProperties] $customUserProperties")

        // This conversion and submit sit outside any try, so an exception here reaches the caller
        // and the signup step below does not run.
        val customParams = JSONObject(customUserProperties)
        BluxSdk.requestQueue.submit(UserPropertiesTask(context, customParams))

        // 회원 가입 트래킹
        val isSignUpPending = prefs.getBoolean("blux_sign_up_pending", false)
        // The pending flag is cleared only after the event is handed to the SDK, so each flagged
        // signup is sent once; if sendEvents throws, the flag stays set for the next call.
        if (isSignUpPending) {
            Log.d("ShopBlux", "🔵 [signup] 이벤트 발송")
            BluxSdk.sendEvents(
                PurchaseBatch().apply {
                    events.add(AnalyticsEvent("signup").apply {
                        customProperties = null
                        setItems(arrayListOf<Any>())
                    })
                }
            )
            BooleanPrefs.savePrefBoolean(prefs, "blux_sign_up_pending", false)
        }
    }

    companion object {

        /**
         * 쿠폰 발급 완료 이벤트 전송
         */
        fun trackCouponIssued(
            context: Context,
            couponNo: String?,
            couponName: String?,
            expirationDate: String?
        ) {
            Log.d("ShopBlux", "🔵 [couponIssued] couponNo=$couponNo, couponName=$couponName, expirationDate=$expirationDate")

            // expiration_date is read as a string of epoch seconds; a null, empty or non-numeric
            // value makes it null, while the coupon number and name are sent as given, nulls
            // included.
            BluxSdk.sendEvents(
                PurchaseBatch().apply {
                    events.add(AnalyticsEvent("coupon_issued").apply {
                        customProperties = mapOf(
                            Pair("coupon_no", couponNo),
                            Pair("coupon_name", couponName),
                            Pair(
                                "expiration_date",
                                expirationDate
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { dateStr ->
                                        try {
                                            // toLong throws on any non-numeric text, such as a
                                            // formatted date, and the catch below then yields
                                            // null.
                                            val timestamp = dateStr.toLong()
                                            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                                            outputFormat.timeZone = TimeZone.getTimeZone("UTC")
                                            val date = Date(timestamp * 1000)
                                            outputFormat.format(date)
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                            )
                        )
                        setItems(arrayListOf<Any>())
                    })
                }
            )
        }
    }
}
