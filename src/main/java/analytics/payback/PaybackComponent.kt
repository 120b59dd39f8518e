package analytics.payback

import android.app.Application
import app.data.DatabaseRepository
import app.tracker.data.BookmarkLog
import brandi.response.BookMarkResponseData
import brandi.response.MyProfileData
import brandi.response.SellerModels
import brandi.response.UserMetaData
import com.facebook.appevents.AppEventsLogger
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import paybackapi.PaybackContract

/**
 * The app's tracker service, one per process (a Koin singleton built from the application). It
 * holds one tracker per analytics service and forwards the app's events to them.
 */
class PaybackComponent(val rootApp: Application) : PaybackContract, KoinComponent {

    /** Amplitude: named events and user properties. */
    @JvmField
    val eventTracker = AmplitudeTracker()

    /** AppsFlyer: in-app events. */
    @JvmField
    val appsFlyerTracker = AppsFlyerTracker(rootApp)

    /** Braze: custom events, screen views and user attributes. */
    @JvmField
    val analytics = BrazeTracker(rootApp)

    /** Facebook app events. */
    @JvmField
    val facebookLogger = ContentBundleFactory().apply { logger = AppEventsLogger.newLogger(rootApp) }

    @JvmField
    val databaseRepository: Lazy<DatabaseRepository> = inject()

    /** The app's event log (JSON events named by "event_type"), sent through Amplitude. */
    @JvmField
    val eventLogTracker = EventLogTracker(eventTracker)

    /** The tracker that identifies the member by id: Amplitude. */
    fun userLogger(): AmplitudeTracker = eventTracker

    /** The tracker client of the account events (such as a dormant account made active): Amplitude. */
    val client: AmplitudeTracker
        get() = eventTracker

    /** The tracker of the member's own attributes (name, date of birth): Braze's current user. */
    fun userTracker(): BrazeTracker = analytics

    /**
     * The signed-in member's profile goes to the trackers: name and date of birth to Braze, birth
     * year and gender to Amplitude under the keys the profile page updates ("생년", "성별").
     */
    fun userMember(member: MyProfileData.DataBean) {
        member.name?.let { analytics.setName(it) }
        member.birthday?.let { analytics.setBirthday(it) }
        val properties = JSONObject()
        member.birthday?.takeIf { it.length >= 4 }?.let { properties.put("생년", it.substring(0, 4)) }
        properties.put("성별", member.gender)
        eventTracker.setUserProperties(properties)
    }
    /** Firebase: the page (screen view) tracker, as the order screen names it. */
    val pageTracker: FirebaseTracker
        get() = firebase()

    /**
     * Several product ids moved to another bookmark folder at once; the ids go along as a list,
     * which may be empty.
     */
    fun trackProductsMoved(productIds: List<String>) {
        eventTracker.track("찜_폴더이동", JSONObject().put("product_ids", productIds.joinToString(",")))
    }

    /**
     * Passes the user's cart and coupon counts from the user meta to Amplitude. No meta sends
     * nothing.
     */
    fun setUserMetaData(meta: UserMetaData?) {
        val data = meta?.data ?: return
        eventTracker.setUserProperties(
            JSONObject()
                .put("cart_count", data.cart?.count ?: 0)
                .put("coupon_count", data.coupon?.available_coupons_count ?: 0)
                .put("is_service_connected", data.isServiceConnected)
        )
    }

    /**
     * Sends the user's status from a freshly loaded user meta again; with resend the counts also
     * go to Braze as user attributes.
     */
    fun userStatusResend(meta: UserMetaData?, resend: Boolean) {
        setUserMetaData(meta)
        val data = meta?.data ?: return
        if (resend) {
            analytics.setUserAttribute("cart_count", data.cart?.count ?: 0)
            analytics.setUserAttribute("coupon_count", data.coupon?.available_coupons_count ?: 0)
        }
    }

    /**
     * A coupon was downloaded: the coupon's id, name, price text and title go to Amplitude and
     * AppsFlyer.
     */
    fun onCouponDownloaded(couponId: String?, couponName: String?, couponPrice: String, title: String?) {
        eventTracker.track(
            "쿠폰 다운로드",
            JSONObject()
                .put("coupon_id", couponId)
                .put("coupon_name", couponName)
                .put("coupon_price", couponPrice)
                .put("title", title)
        )
        appsFlyerTracker.logEvent(
            "af_coupon_download",
            mapOf("af_coupon_id" to couponId, "af_content" to couponName, "af_price" to couponPrice)
        )
    }

    /**
     * A store was bookmarked: AppsFlyer gets the store-favorites event with the store's name,
     * empty when it has none.
     */
    fun bookmarkStore(store: SellerModels.SellerEntity) {
        appsFlyerTracker.logEvent("af_store_favorites", mapOf("af_store_name" to (store.name ?: "")))
    }

    /**
     * One product's bookmark changed (for example moved to the trash from a folder sheet): Amplitude
     * gets the product with the folder the server answered with.
     */
    fun logProductBookmark(
        log: BookmarkLog.Products,
        product: ProductDataTable,
        response: BookMarkResponseData.DataEntity,
    ) {
        eventTracker.track(
            if (log.isBookmarked) "찜_상품찜" else "찜_상품찜해제",
            JSONObject()
                .put("product_id", product.id)
                .put("product_name", product.name)
                .put("seller_id", product.sellerId)
                .put("folder_id", response.folderId)
                .put("folder_name", response.folderName)
                .put("bookmark_count", response.bookmark_count),
        )
    }

    /**
     * Several products' bookmarks changed at once: Amplitude gets their ids and the number of
     * products.
     */
    fun logProductsBookmark(log: BookmarkLog.Products, items: List<BookmarkLog.Item>) {
        eventTracker.track(
            if (log.isBookmarked) "찜_상품찜" else "찜_상품찜해제",
            JSONObject()
                .put("product_ids", JSONArray(items.map { it.productId }))
                .put("product_count", items.size),
        )
    }

    companion object
}

/** Firebase Analytics: screen views. */
fun PaybackComponent.firebase(): FirebaseTracker = FirebaseTracker(rootApp)
