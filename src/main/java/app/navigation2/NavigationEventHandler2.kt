/*
 * Maps each NavigationEvent to an Android intent launched from the given activity. Targets include
 * the dialer, in-app web pages, the external browser, a messenger chat, the review editor, social
 * login and the photo picker. A null activity turns every event into a no-op. Screens that return
 * a result are started with startActivityForResult on the activity's current fragment, so the
 * result lands in that fragment under the request code given here. Those screens do not open when
 * there is no current fragment. Configured page addresses are read from WebActivity's stored
 * preferences, while fixed pages use WebActivity's intent helpers.
 */
package app.navigation2

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean
import app.base2.BaseActivity
import app.navigation.NavigationEvent
import app.ui.FeedbackMailer
import app.util.putParcelableExtra
import app.util.showActivitySnackbar
import com.brandicorp.brandi3.R
import com.google.gson.Gson
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerComposeActivity
import kr.co.quavorix.brandi_app.app.page.login_act.SocialLoginActivity
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import logging.AppLogger
import androidx.navigation.fragment.NavHostFragment
import network.NetworkUtils
import review.ReviewProductTmpData
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLEncoder

class NavigationEventHandler2 : AbsGlobalEventHandler<NavigationEvent> {
    constructor(application: RootApplication) : super(application)

    override fun handleEvent(activity: BaseActivity<*>?, event: NavigationEvent) {
        when (event) {
            is NavigationEvent.CallEvent -> {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call,
                // so no call permission is involved.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(event.number))
                activity?.startActivity(intent)
            }
            is NavigationEvent.ClosePopupEvent -> {
                activity?.apply {
                    // The non-null default keeps getString from returning null for an absent key,
                    // so the !! only matters for a stored null.
                    val url = WebActivity.settings.prefs.getString("business_info_url", "")!!
                    startActivity(WebActivity.createIntent(this, url, "사업자정보확인"))
                }
            }
            is NavigationEvent.EmailEvent -> {
                event as NavigationEvent.EmailEvent
                activity?.apply {
                    FeedbackMailer.sendFeedbackEmail(this@apply, null)
                }
            }
            is NavigationEvent.RefreshEvent -> {
                // Network availability is checked first. Offline, the snackbar below is shown and
                // nothing is launched.
                if (NetworkUtils.isNetworkAvailable()) {
                    activity?.apply {
                        currentFragment()?.run {
                            // Started from the current fragment so its result arrives there with
                            // request code 9990. With no current fragment, nothing opens even when
                            // online.
                            startActivityForResult(
                                WebActivity.createIntent(
                                    this@apply,
                                    "https://api.store.example/v1/bpay/payments/add?device_type=AOS",
                                    "",
                                    WebActivity.Type.FAST_PAY_ADD,
                                    null
                                ),
                                9990
                            )
                        }
                    }
                } else {
                    activity?.showActivitySnackbar("일시적 오류가 발생했습니다.\n잠시후 다시 시도해 주세요.")
                }
            }
            is NavigationEvent.BackEvent -> {
                activity?.currentFragment()?.run {
                    // findNavController throws when the fragment is not hosted in a navigation
                    // graph. runCatching turns that into null, so navigate is skipped instead of
                    // crashing.
                    runCatching { NavHostFragment.findNavController(this@run) }.getOrNull()?.apply {
                        navigate(R.id.action_global_ixvaVexFragment)
                    }
                }
            }
            is NavigationEvent.PrivacyNoticeEvent -> {
                activity?.apply {
                    val url = WebActivity.settings.prefs
                        .getString("privacy_collect_use_non_member_url", "")!!
                    startActivity(WebActivity.createIntent(this, url, "개인정보 수집 및 이용에 대한 안내"))
                }
            }
            is NavigationEvent.WebGuideEvent -> {
                activity?.startActivity(WebActivity.privacyIntent(activity))
            }
            is NavigationEvent.ReviewModifyEvent -> {
                val reviewData = event.reviewData
                val productBean = reviewData.product

                // Typing the array as Any? lets one contains(null) test cover every value at once.
                // Once it passes, the later !! on productBean and activity cannot fail.
                if (arrayOf<Any?>(activity, reviewData, productBean).contains(null)) {
                    return
                }

                val productId = productBean!!.id
                val parentId = productBean.parentId
                val optionName = productBean.optionName
                val sellerId = productBean.sellerId
                val imageThumbnailUrl = productBean.imageThumbnailUrl
                val name = productBean.name

                val userBean = reviewData.user
                val evaluationBean = reviewData.evaluation
                val reviewId = reviewData.id
                // A missing image list becomes an empty one, so the "oldImages" extra is always a
                // JSON array: "[]" when there are no images.
                val imageList = reviewData.images ?: arrayListOf<ImagesBean>()
                val text = reviewData.text

                // The comparison ignores case, so "photo" or "PHOTO" selects MODIFY_PHOTO; any
                // other value selects MODIFY_TEXT.
                val isPhoto = reviewData.type.equals("photo", true)

                val intent = Intent(activity!!, ReviewWriteActivity::class.java).apply {
                    putParcelableExtra("oldUser", userBean)
                    putParcelableExtra("oldEvaluation", evaluationBean)
                    putExtra("oldId", reviewId)
                    putExtra("oldImages", Gson().toJson(imageList))
                    putExtra("oldText", text)
                    putExtra("oldType", isPhoto)

                    putExtra(
                        "reviewType",
                        if (isPhoto) ReviewWriteActivity.ReviewType.MODIFY_PHOTO else ReviewWriteActivity.ReviewType.MODIFY_TEXT
                    )

                    // The product fields are copied into one ReviewProductTmpData and attached as
                    // a single parcelable extra.
                    ReviewProductTmpData().run {
                        this.productId = productId
                        this.parentId = parentId
                        this.optionName = optionName
                        this.sellerId = sellerId
                        this.imageThumbnailUrl = imageThumbnailUrl
                        this.productName = name

                        putParcelableExtra("reviewProductTmpData", this)
                    }
                }

                activity.currentFragment()?.run {
                    // Modify uses 6262 and write uses 6261, so the fragment can tell the two
                    // editor results apart.
                    startActivityForResult(intent, 6262)
                }
            }
            is NavigationEvent.ReviewWriteEvent -> {
                val reviewData = event.reviewWriteData
                val productBean = reviewData.product
                val sellerBean = reviewData.seller

                // Unlike the modify branch, reviewData itself is not part of this check; only
                // activity, product and seller are.
                if (arrayOf<Any?>(activity, productBean, sellerBean).contains(null)) {
                    return
                }

                val reviewId = reviewData.reviewId
                val productId = productBean!!.id
                val parentId = productBean.parentId
                val optionName = productBean.optionName
                val sellerId = sellerBean!!.id
                val imageThumbnailUrl = productBean.imageThumbnailUrl
                val name = productBean.name
                // Section group and seller type are optional; when absent, their id and name reach
                // createIntent as null.
                val sectionGroupId = sellerBean.sectionGroup?.id
                val sellerTypeName = sellerBean.type?.name
                val sellerTypeId = sellerBean.type?.id
                val sellerPartner = sellerBean.partner


                val shippingType = reviewData.shippingType

                val intent = ReviewWriteActivity.createIntent(
                    activity!!,

                    productId,
                    parentId,
                    optionName,
                    sellerId,
                    imageThumbnailUrl,
                    name,
                    sectionGroupId,
                    sellerTypeName,
                    sellerTypeId,
                    sellerPartner,
                    shippingType,
                    null,

                    reviewId
                )
                activity.currentFragment()?.run {
                    startActivityForResult(intent, 6261)
                }
            }
            is NavigationEvent.SnsLoginEvent -> {
                activity?.apply {
                    val intent = SocialLoginActivity.IntentFactory.createIntent(this, null)

                    currentFragment()?.run {
                        startActivityForResult(intent, 24155)
                    }
                }
            }
            is NavigationEvent.HomeEvent -> {
                activity?.startActivity(WebActivity.termsIntent(activity))
            }
            is NavigationEvent.ThirdPartyOrderEvent -> {
                activity?.startActivity(WebActivity.createIntent(activity, event.url, "구매조건 및 개인정보 제3자 제공"))
            }
            is NavigationEvent.WebEvent -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.link))
                activity?.startActivity(intent)
            }
            is NavigationEvent.YellowIdEvent -> {
                activity?.run {
                    var kakaoId = event.yellowId
                    try {
                        // For example, "my shop" encodes to "my+shop". If encoding throws, the raw
                        // id is kept and only logged.
                        kakaoId = URLEncoder.encode(kakaoId, "utf-8")
                    } catch (exception: UnsupportedEncodingException) {
                        AppLogger.logError(exception, exception.message!!)
                    }
                    val chatUrl = "@$kakaoId"
                    val packageManager = packageManager
                    var kakaoIntent: Intent? = null
                    try {
                        // The returned info is unused. The call serves as an installed check that
                        // throws NameNotFoundException when the messenger package is absent, which
                        // skips building the deep link.
                        packageManager.getApplicationInfo(
                            "com.kakao.talk",
                            PackageManager.GET_META_DATA
                        )
                        kakaoIntent = Intent.parseUri(
                            "intent://plusfriend/friend/$chatUrl#Intent;scheme=kakaoplus;package=com.kakao.talk;end",
                            Intent.URI_INTENT_SCHEME
                        )
                    } catch (exception: PackageManager.NameNotFoundException) {
                        AppLogger.logError(exception, exception.message!!)
                    } catch (exception: URISyntaxException) {
                        AppLogger.logError(exception, exception.message!!)
                    }

                    // The web fallback is used when the app is missing or the intent URI failed to
                    // parse; "my+shop" yields the base address followed by "@my+shop".
                    if (kakaoIntent == null) {
                        val urlLink = "http://goto.kakao.com/"
                        kakaoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$urlLink$chatUrl"))
                    }
                    startActivity(kakaoIntent)
                }
            }
            is NavigationEvent.PhotoPickerEvent -> {
                activity?.apply {
                    val selectPhotoList = event.selectedPhotoList

                    currentFragment()?.run {
                        // The current selection travels as a parcelable list, and the result
                        // returns to the current fragment with request code 1310.
                        Intent(this@apply, PhotoPickerComposeActivity::class.java).apply {
                            putParcelableArrayListExtra("selectPhotoList", selectPhotoList)
                        }.run {
                            startActivityForResult(this, 1310)
                        }
                    }
                }
            }
            is NavigationEvent.WebActivityEvent -> {
                activity?.apply {
                    // The event's url and title are passed through unchanged.
                    startActivity(WebActivity.createIntent(this, event.url, event.title))
                }
            }
            // The footer's other links (FinishEvent, ReloadEvent) open nothing here.
            else -> Unit
        }
    }
}
