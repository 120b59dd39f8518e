/*
 * Shows one product's photo review collection as a compose screen inside a fragment with the dummy
 * layout and the navigation bar hidden. The product ID, name, photo count and clothing flag come
 * from the fragment arguments. onCreate copies the ID, count and flag into the Koin view model and
 * starts watching the activity view model's events. ReviewActionHandler turns those events into
 * toasts, login or like-limit popups and tracking calls through private FragmentActivity
 * extensions. These extensions reach the shared MainViewModel or tracker only when the host is a
 * BaseActivity.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.product

import app.ui.extension.showToast
import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import app.callbacks.PhotoReviewListener
import com.brandicorp.brandi3.R
import app.common.FragmentArgument
import androidx.fragment.app.FragmentActivity
import app.base2.BaseActivity
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseComposeScreen
import analytics.payback.NavItem

/**
 * 포토리뷰 모아보기 프래그먼트
 */
class ProductPhotoReviewImagesFragment :
    BaseFragment<FragmentDummyBinding, PhotoReviewImagesViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val pageTrackerType: NavItem
        get() = NavItem.PhotoReview

    override val isVisibleGnb: Boolean = false

    override val viewModel: PhotoReviewImagesViewModel by viewModel()

    /**
     * A single listener is bound to this fragment when it is created, and every screen built by
     * composeScreen receives that same listener.
     */
    private val eventHandler = PhotoReviewListener(this)

    override fun composeScreen(): BaseComposeScreen? {
        return PhotoReviewImagesScreen(
            trackerService,
            viewModel,
            activityViewModel,
            eventHandler,
            productId,
            productName
        )
    }

    /**
     * 상품명
     */
    private val productName: String? by lazy { arguments?.getString("productName") }

    /**
     * 상품 ID
     */
    private val productId: String? by lazy { arguments?.getString(PRODUCT_ID_KEY) }

    /**
     * 포토리뷰 수
     */
    private var photoCount: Int by FragmentArgument(PHOTO_COUNT_KEY, 0)

    /**
     * 의류 상품 여부
     */
    private var isCloth: Boolean by FragmentArgument(IS_CLOTH_KEY, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered in each onCreate, with this fragment as the lifecycle owner.
        activityViewModel.activityEvent.observe(this, ReviewActionHandler(this))

        viewModel.run {
            // This reads the same argument key as the lazy productId, so both values match.
            // photoCount is passed on as the view model's pageIndex.
            productId = arguments?.getString(PRODUCT_ID_KEY)
            pageIndex = photoCount
            isCloth = this@ProductPhotoReviewImagesFragment.isCloth
        }
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume with a null breadcrumb, while trackActionItem passes the
        // photo review breadcrumb.
        trackerService.eventTracker.track(null, "포토리뷰모아보기")
    }

    override fun printTracker() {
        JSONObject().apply {
            viewModel.productId?.let { put("상품번호", it) }
            productName?.let { put("상품명", it) }
            put("포토리뷰수", photoCount)
        }
    }

    private class ReviewActionHandler(private val fragment: ProductPhotoReviewImagesFragment) :
        (Any?) -> Unit {

        override fun invoke(event: Any?) {
            // The local name hides the fragment field with its host activity, which is looked up
            // on each event. requireActivity throws IllegalStateException if the fragment is not
            // attached. Any value that is not one of the listed ReviewContentEvent types matches
            // no branch and is ignored.
            val fragment = fragment.requireActivity()
            when (event) {
                is ReviewContentEvent.Error ->
                    fragment.showToast(event.message)
                is ReviewContentEvent.UpdateReviewList ->
                    fragment.showToast("좋아요 반영")
                is ReviewContentEvent.LoginPopup ->
                    fragment.showLoginPopup()
                is ReviewContentEvent.StartLogin ->
                    fragment.startLogin()
                is ReviewContentEvent.TrackActionItem ->
                    fragment.trackActionItem(event.data)
                is ReviewContentEvent.LikeLimited ->
                    fragment.showLikeLimitedPopup()
            }
        }
    }

    interface PhotoReviewCallback

    companion object {
        private const val PRODUCT_ID_KEY = "productId"
        private const val PHOTO_COUNT_KEY = "photoCount"
        private const val IS_CLOTH_KEY = "isCloth"
    }
}

/** The activity's shared view model, when the activity is one of the app's. */
private val FragmentActivity.mainViewModel: MainViewModel?
    get() = (this as? BaseActivity<*>)?.pageViewModel

/** The login prompt (the member home's simple login). */
private fun FragmentActivity.showLoginPopup() {
    // This does nothing when the host is not a BaseActivity, because mainViewModel is then null.
    // startLogin and showLikeLimitedPopup behave the same way.
    mainViewModel?.showPopup(MainViewModel.PopupType.SIGN_UP_POPUP, NavItem.PhotoReview)
}

/** The ID/password login. */
private fun FragmentActivity.startLogin() {
    mainViewModel?.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP, NavItem.PhotoReview)
}

/** The guest limit dialog for likes (bookmarks). */
private fun FragmentActivity.showLikeLimitedPopup() {
    mainViewModel?.showPopup(MainViewModel.PopupType.JOIN_POPUP_PRODUCT_BOOK_MARK, NavItem.PhotoReview)
}

/** Logs a tapped item of the photo review screen under its event name. */
private fun FragmentActivity.trackActionItem(eventName: String) {
    (this as? BaseActivity<*>)?.trackerService?.eventTracker?.track(NavItem.PhotoReview.getBreadcrumb(), eventName)
}
