package app.data

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import brandi.response.MyProfileData
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import org.koin.mp.KoinPlatform

/**
 * The signed-in session: credentials, device ids, the member's profile fields, marketing
 * consents and the pending deep link, kept in one SharedPreferences file.
 */
class CashReceiptData(application: Context) {

    /** The member's account state, stored under "state". */
    enum class UserState(val code: Int) {
        UNAUTHORIZED(0),
        NORMAL(1),
        DORMANT(2)
    }

    @JvmField
    val preferences: SharedPreferences =
        application.getSharedPreferences("brandi_session", Context.MODE_PRIVATE)

    /** The same file as preferences. */
    val prefs: SharedPreferences
        get() = preferences

    var accessToken: String?
        get() = preferences.getString("access_token", null)
        set(value) = preferences.edit().putString("access_token", value).apply()

    var authorization: String?
        get() = preferences.getString("authorization", null)
        set(value) = preferences.edit().putString("authorization", value).apply()

    /** Signed in while the token a login stores under "access_token" is kept (logout drops it). */
    val isLoggedIn: Boolean
        get() = !accessToken.isNullOrEmpty()

    var fcmToken: String?
        get() = preferences.getString("fcm_token", null)
        set(value) = preferences.edit().putString("fcm_token", value).apply()

    var deviceId: String?
        get() = preferences.getString("device_id", null)
        set(value) = preferences.edit().putString("device_id", value).apply()

    var adid: String?
        get() = preferences.getString("adid", null)
        set(value) = preferences.edit().putString("adid", value).apply()

    var userId: String?
        get() = preferences.getString("user_id", null)
        set(value) = preferences.edit().putString("user_id", value).apply()

    var userName: String?
        get() = preferences.getString("user_name", null)
        set(value) = preferences.edit().putString("user_name", value).apply()

    var userEmail: String?
        get() = preferences.getString("user_email", null)
        set(value) = preferences.edit().putString("user_email", value).apply()

    var userGender: String?
        get() = preferences.getString("user_gender", null)
        set(value) = preferences.edit().putString("user_gender", value).apply()

    var userBirthday: String?
        get() = preferences.getString("user_birthday", null)
        set(value) = preferences.edit().putString("user_birthday", value).apply()

    var userTelephone: String?
        get() = preferences.getString("user_telephone", null)
        set(value) = preferences.edit().putString("user_telephone", value).apply()

    var userSizeData: String?
        get() = preferences.getString("user_size_data", null)
        set(value) = preferences.edit().putString("user_size_data", value).apply()

    var memberNo: String?
        get() = preferences.getString("member_no", null)
        set(value) = preferences.edit().putString("member_no", value).apply()

    /** A link stored by DummyActivity; MainActivity opens it and then clears it. */
    var deepLink: String?
        get() = preferences.getString("deep_link", null)
        set(value) = preferences.edit().putString("deep_link", value).apply()

    var guestPushAlarmPopUpShowTime: Long
        get() = preferences.getLong("guest_push_alarm_pop_up_show_time", 0L)
        set(value) = preferences.edit().putLong("guest_push_alarm_pop_up_show_time", value).apply()

    fun isGuest(): Boolean = !isLoggedIn

    /**
     * Keeps the cash receipt typed on the order sheet for the next order: whether to keep it, its
     * type code and its number.
     */
    fun setCashReceipt(save: Boolean, type: String, number: String) {
        preferences.edit()
            .putBoolean("cash_receipt_save", save)
            .putString("cash_receipt_type", type)
            .putString("cash_receipt_number", number)
            .apply()
    }

    /** Which options the product option sheet lists first, kept per product. */
    fun getFilterStore(): ProductFilterStore = ProductFilterStore(preferences)

    /** A missing or unknown state reads as NORMAL. */
    fun getUserState(): UserState {
        val code = preferences.getInt("state", UserState.NORMAL.code)
        return UserState.values().firstOrNull { it.code == code } ?: UserState.NORMAL
    }

    /** Stored under "deep_link", where MainActivity.deepLink() reads it. */
    fun saveDeepLink(link: String?) {
        deepLink = link
    }

    fun hasFcmToken(): Boolean = !fcmToken.isNullOrEmpty()

    fun saveFcmToken(token: String) {
        fcmToken = token
    }

    /** The member as the feedback mail names them: member number, id and name. */
    fun describe(): String = "$memberNo / $userId / $userName"

    /**
     * The app's store holder (database and app preferences), looked up in Koin on first use, as
     * it needs this session store itself.
     */
    private val holder: DatabaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinPlatform.getKoin().get<DatabaseRepository>()
    }

    /** The local database with its tables' DAOs. */
    val database: DataBaseHelper
        get() = holder.databaseHelper

    /** The store holder, for callers that read its DAOs. */
    val daos: DatabaseRepository
        get() = holder

    val appPreferences: AppPreferences
        get() = holder.appPreferences

    fun appPreferences(): AppPreferences = appPreferences

    /** The order sheet's session store, as the store holder keeps it. */
    val orderSession: OrderSessionStore
        get() = holder.orderSession

    /**
     * Event and marketing push consent, which the settings screen stores as an Int under
     * "is_push_marketing_event": 1 is on, 2 is off.
     */
    fun isMarketingPushAgreed(): Boolean = preferences.getInt("is_push_marketing_event", 2) == 1

    /** Stores the event and marketing push consent the same way: 1 for on, 2 for off. */
    fun setMarketingPushAgreed(agreed: Boolean) {
        preferences.edit().putInt("is_push_marketing_event", if (agreed) 1 else 2).apply()
    }

    /**
     * App push consent, which the settings screen stores as a Boolean under
     * "is_push_marketing_app_push"; a missing key reads as not agreed.
     */
    fun isAppPushAgreed(): Boolean = preferences.getBoolean("is_push_marketing_app_push", false)

    /**
     * The app review prompt is offered once: the review result screens store
     * "app_review_complete_time" when they show it, and it is not offered after that.
     */
    fun isAppReviewAvailable(): Boolean = preferences.getLong("app_review_complete_time", 0L) == 0L

    /** Identifies this run of the app in tracking bodies; a new one each time the process starts. */
    val sessionId: String
        get() = processSessionId

    /** A device id for tracking that outlives the session: made on first read and kept under "persist_uuid". */
    val persistUuid: String?
        get() {
            val stored = preferences.getString("persist_uuid", null)
            if (stored != null) {
                return stored
            }
            val created = UUID.randomUUID().toString()
            preferences.edit().putString("persist_uuid", created).apply()
            return created
        }

    /** Hands the stored advertising id (null when there is none) to the offerwall's opener. */
    fun requestOfferwall(callback: (String?) -> Any?) {
        callback(adid)
    }

    companion object {
        private val processSessionId: String = UUID.randomUUID().toString()
    }

    /** The member's stored fields, as the settings screen reads them: userStore().saveUser(profile). */
    fun userStore(): CashReceiptData = this

    /**
     * Keeps the member's fields from a users/self profile: id, member number, name, e-mail, gender,
     * birthday and telephone.
     */
    fun saveUser(user: MyProfileData.DataBean) {
        userId = user.id
        memberNo = user.memberNo
        userName = user.name
        userEmail = user.email
        userGender = user.gender
        userBirthday = user.birthday
        userTelephone = user.telephone
    }

    /** The intro's name for [saveUser]: the member's fields from the users/self it loads after a login. */
    fun saveProfile(user: MyProfileData.DataBean) = saveUser(user)

    /** Orderer details entered at sign-up, uploaded once after the first login. */
    class OrdererInfo(val name: String?, val telephone: String?, val email: String?)

    val ordererInfo: OrdererInfo
        get() = OrdererInfo(
            preferences.getString("signup_orderer_name", null),
            preferences.getString("signup_orderer_telephone", null),
            preferences.getString("signup_orderer_email", null)
        )

    /** Overwrites the stored sign-up orderer details; empty strings mark them as used. */
    fun reset(name: String, telephone: String, email: String) {
        preferences.edit()
            .putString("signup_orderer_name", name)
            .putString("signup_orderer_telephone", telephone)
            .putString("signup_orderer_email", email)
            .apply()
    }
}
