/*
 * Performs a single coupon, store-bookmark or point request without any screen of its own, then
 * closes. onCreate first registers observers on the view model's LiveData and only then reads the
 * request type from the launching intent and starts one view-model call. Each observer turns a
 * result or an API error into a toast message placed in the activity result, or into a
 * CouponNoticeDialog, and then finishes. IntentFactory writes the same companion-object keys that
 * onCreate reads, so the two must stay in step.
 */
package kr.co.quavorix.brandi_app.app.page

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.base.ui.BaseBindingActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dialog.CouponNoticeDialog
import kr.co.quavorix.brandi_app.databinding.ActivityCouponDownloadRequestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.tracking.NoScreenRequestViewModel
import tracker.TrackerType
import analytics.payback.NavItem
import app.base.ui.ComposeScreenFragment
import kr.co.quavorix.brandi_app.RootApplication
import org.json.JSONObject

/**
 * 화면이 필요하지 않은 요청 처리를 위한 액티비티
 */
class NoScreenRequestActivity :
    BaseBindingActivity<ActivityCouponDownloadRequestBinding, NoScreenRequestViewModel>(ActivityCouponDownloadRequestBinding::inflate) {
    
    /**
     * Supplied by Koin; all request calls and result LiveData used in onCreate go through this
     * instance.
     */
    private val viewModel: NoScreenRequestViewModel by viewModel()
    
    /** Nothing is shown here, so there is never a current screen fragment. */
    override fun currentFragment(): ComposeScreenFragment<*, *>? = null

    /**
     * Read back with an `as?` cast, so a missing or unrecognised type is null and falls into the
     * point branch of onCreate.
     */
    enum class RequestType {
        COUPON, STORE, POINT
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The pair's first value shows or hides the progress indicator; the second is an optional
        // message, replaced by the default wait text when null.
        viewModel.loading.observe(this) {
            if (it.first) {
                showProgress(it.second ?: "잠시만 기다려주세요.")
            } else {
                dismissProgress()
            }
        }
        // Result of a single-coupon download; true and false only change the message, and the
        // activity finishes in both cases.
        viewModel.isCouponDownloaded.observe(this) {
            this.setResult(DEFAULT_RESULT_CODE,
                Intent().also { intent ->
                    intent.putExtra(
                        ACTIVITY_RESULT_TOAST_MESSAGE,
                        if (it) "쿠폰이 발급되었습니다" else "다시 시도해주세요."
                    )
                })
            finish()
            // Passing 0 for both animations means no transition plays as this screen-less activity
            // closes.
            overridePendingTransition(0, 0)
        }
        // On success nothing is put in the result; the activity finishes only from the dialog's
        // callback, after the dialog is done.
        viewModel.isCouponsDownloaded.observe(this) {
            if (it) {
                CouponNoticeDialog.create(
                    this,
                    false
                ) {
                    finish()
                    overridePendingTransition(0, 0)
                }.show()
            } else {
                this.setResult(DEFAULT_RESULT_CODE,
                    Intent().also { intent ->
                        intent.putExtra(
                            ACTIVITY_RESULT_TOAST_MESSAGE,
                            "다시 시도해주세요."
                        )
                    })
                finish()
                overridePendingTransition(0, 0)
            }
        }
        // Finishes with the same success message whatever value is emitted.
        viewModel.sellersBookmarked.observe(this) {
            this.setResult(DEFAULT_RESULT_CODE,
                Intent().also { intent ->
                    intent.putExtra(
                        ACTIVITY_RESULT_TOAST_MESSAGE,
                        "스토어찜이 완료되었습니다."
                    )
                })
            finish()
            overridePendingTransition(0, 0)
        }
        // Forwards the updated coupon count to MainActivity's page view model only when the
        // current activity is a MainActivity; otherwise the count is dropped. This observer never
        // finishes the activity.
        viewModel.updatedCount.observe(this) {
            RootApplication.instance?.currentActivity?.let { activity ->
                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.pageViewModel.let { handler ->
                        handler.sendPageEvent(
                            PageEvent.CountEvent.CouponCount(it)
                        )
                    }
                }
            }
        }
        // When false, the activity still finishes but sets no result message.
        viewModel.isPointSaved.observe(this) {
            if (it) {
                this.setResult(DEFAULT_RESULT_CODE,
                    Intent().also { intent ->
                        intent.putExtra(
                            ACTIVITY_RESULT_TOAST_MESSAGE,
                            "포인트가 정상적으로 적립되었습니다."
                        )
                    })
            }
            finish()
            overridePendingTransition(0, 0)
        }
        // The pair holds the error and the name of the view-model method that failed. Names come
        // from function references, so renaming a method keeps the match. A null value is ignored,
        // and errors from any other method leave the activity open.
        viewModel.apiError.observe(this) {
            it ?: return@observe
            if (it.second == viewModel::postCouponsMultipleDownload.name || it.second == viewModel::postCouponDownload.name) {
                // Error code "6005" opens the notice dialog with true instead of returning the
                // server message.
                if (it.first.code == "6005") {
                    CouponNoticeDialog.create(
                        this,
                        true
                    ) {
                        finish()
                        overridePendingTransition(0, 0)
                    }.show()
                } else {
                    this.setResult(DEFAULT_RESULT_CODE,
                        Intent().also { intent ->
                            intent.putExtra(
                                ACTIVITY_RESULT_TOAST_MESSAGE,
                                it.first.getMessage()
                            )
                        })
                    finish()
                    overridePendingTransition(0, 0)
                }
            } else if (it.second == viewModel::postSellersMultipleBookmarks.name) {
                // Error code "1003" is replaced with a fixed already-bookmarked message; any other
                // code returns the server message.
                val errMsg =
                    if (it.first.code == "1003") "이미 찜한 스토어 입니다."
                    else it.first.getMessage()
                this.setResult(DEFAULT_RESULT_CODE,
                    Intent().also { intent ->
                        intent.putExtra(
                            ACTIVITY_RESULT_TOAST_MESSAGE,
                            errMsg
                        )
                    })
                finish()
                overridePendingTransition(0, 0)
            } else if (it.second == viewModel::requestPointDownload.name) {
                this.setResult(DEFAULT_RESULT_CODE,
                    Intent().also { intent ->
                        intent.putExtra(
                            ACTIVITY_RESULT_TOAST_MESSAGE,
                            it.first.getMessage()
                        )
                    })
                finish()
                overridePendingTransition(0, 0)
            }
        }
        
        // A missing extra yields null here, which sends control to the point branch below.
        val type =
            intent.getSerializableExtra(INTENT_KEY_TYPE) as? RequestType
        if (type == RequestType.COUPON) {
            val coupons = intent.getStringExtra(INTENT_KEY_COUPON_ID)
            val referrer = intent.getStringExtra(INTENT_KEY_REFERRER)
            // A null extra gives an empty list and the activity finishes. For example, "12,34"
            // gives two ids and a multi-download body {"type":"event","ids":["12","34"]}, while
            // "12" takes the single-download path.
            val couponList =
                coupons?.split(",") ?: emptyList()
            if (couponList.size > 1) {
                val couponsBody = JsonObject().apply {
                    addProperty("type", "event")
                    add("ids", JsonArray().apply {
                        couponList.forEach { couponId ->
                            add(couponId)
                        }
                    })
                }
                viewModel.postCouponsMultipleDownload(
                    couponsBody,
                    referrer
                )
            } else if (couponList.isNotEmpty()) {
                // Passes the unsplit string, which for a one-element list is that single id.
                viewModel.postCouponDownload(coupons)
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        } else if (type == RequestType.STORE) {
            val sellerIds = intent.getStringExtra(INTENT_KEY_SELLER_ID)
            // Read as a generic Parcelable, then cast; anything that is not a NavItem becomes
            // null.
            val trackerId = intent.getParcelableExtra<Parcelable>(INTENT_KEY_TRACKER) as? NavItem
            val eventId = intent.getStringExtra(INTENT_KEY_EVENT_ID)
            val sellerIdList = sellerIds?.split(",") ?: emptyList()
            if (sellerIdList.isNotEmpty()) {
                viewModel.postSellersMultipleBookmarks(
                    sellerIdList,
                    trackerId,
                    eventId
                )
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            val pointCode =
                intent.getStringExtra(INTENT_KEY_POINT_CODE)
            // A null or blank code finishes at once. Otherwise the non-blank check guarantees the
            // value is non-null at the `!!` below.
            if (pointCode.isNullOrBlank().not()) {
                // The click event is tracked before the download request is sent.
                viewModel.paybackComponent.eventTracker.track("기획전_포인트다운로드버튼 클릭", null as JSONObject?)
                viewModel.requestPointDownload(pointCode!!)
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }
    
    companion object {
        private const val INTENT_KEY_TYPE = "type"
        private const val INTENT_KEY_COUPON_ID = "couponID"
        private const val INTENT_KEY_POINT_CODE = "pointCode"
        private const val INTENT_KEY_SELLER_ID = "sellerId"
        private const val INTENT_KEY_REFERRER = "referrer"
        private const val INTENT_KEY_TRACKER = "trackerType"
        private const val INTENT_KEY_EVENT_ID = "eventId"
        private const val ACTIVITY_RESULT_TOAST_MESSAGE = "activity_result_toast_message"
        
        /**
         * 0 is the value of Activity.RESULT_CANCELED, so callers read the toast message from a
         * result with that code.
         */
        const val DEFAULT_RESULT_CODE = 0
    }
    
    /**
     * Each builder sets its RequestType plus only that type's extras, so onCreate sees null for
     * the keys of the other types.
     */
    object IntentFactory {
        fun newStoreIntent(
            context: MainActivity,
            sellerIds: String?,
            trackerId: NavItem?,
            eventId: String?
        ): Intent {
            return Intent(context, NoScreenRequestActivity::class.java).also {
                it.putExtra(INTENT_KEY_SELLER_ID, sellerIds)
                it.putExtra(INTENT_KEY_TYPE, RequestType.STORE)
                it.putExtra(INTENT_KEY_TRACKER, trackerId)
                it.putExtra(INTENT_KEY_EVENT_ID, eventId)
            }
        }
        
        fun newCouponIntent(
            context: MainActivity,
            coupons: String?,
            referrer: String?
        ): Intent {
            return Intent(context, NoScreenRequestActivity::class.java).also {
                it.putExtra(INTENT_KEY_COUPON_ID, coupons)
                it.putExtra(INTENT_KEY_TYPE, RequestType.COUPON)
                it.putExtra(INTENT_KEY_REFERRER, referrer)
            }
        }
        
        fun newPointIntent(context: MainActivity, pointCode: String): Intent {
            return Intent(context, NoScreenRequestActivity::class.java).also {
                it.putExtra(INTENT_KEY_POINT_CODE, pointCode)
                it.putExtra(INTENT_KEY_TYPE, RequestType.POINT)
            }
        }
        
    }
}
