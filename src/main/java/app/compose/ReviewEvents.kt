/*
 * Hosts the photo review detail Compose screen in a bottom sheet and returns the viewer's list and
 * position to the opener as a result bundle. The companion show() packs the arguments and
 * registers the caller's listener under a unique request key. onCreate copies those arguments into
 * the view model's state holder, and onCreateView renders the screen with a listener object that
 * the screen calls to refresh, refocus or report. Refresh and cancel send the current reviews and
 * index with the dismiss flag set, and focus changes send only the index. A report opens a report
 * dialog whose result ReviewSubmitAction handles.
 */
package app.compose

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.base.ui.BaseBindingBottomSheet
import app.common.argument
import util.findActivity
import app.util.setFragmentResultListener
import brandi.response.PhotoReviewBean
import brandi.response.Review
import app.ui.fragment.uniqueTag
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewEvents : BaseBindingBottomSheet<FragmentDummyBinding, PhotoReviewDetailViewModel>(
    FragmentDummyBinding::inflate
) {
    public override val viewModel: PhotoReviewDetailViewModel by viewModel()
    val pageViewModel: MainViewModel by activityViewModel()
    private val photoReviews: ArrayList<PhotoReviewBean> by argument("photoReviews")
    /**
     * The three string arguments are read lazily and are null when the key or the bundle is
     * absent. onCreate turns a null name or store type into an empty string.
     */
    private val productId: String? by lazy { arguments?.getString("productId") }
    private val productName: String? by lazy { arguments?.getString("productName") }
    private val storeType: String? by lazy { arguments?.getString("storeType") }
    private val currentIndex: Int by argument("index")
    private val isCloth: Boolean by argument("isCloth")
    private val totalPhotoCount: Int by argument("totalPhotoCount")
    private val enableMoreToLoad: Boolean by argument("enableMoreToLoad")

    /**
     * Refresh reads the state holder when it is called, so it returns the latest list and index
     * rather than the values seeded in onCreate.
     */
    val listener: ReviewPhotoListener = object : ReviewPhotoListener {
        override fun onRefresh() {
            sendResult(
                viewModel.stateHolder.photoReviews.get(viewModel),
                viewModel.stateHolder.currentIndex.get(viewModel),
                true
            )
            // dismiss() does not call onCancel, so the result is sent once here.
            dismiss()
        }

        override fun onFocusIndex(focusIndex: Int) {
            // Sends only the index, with a null list and flag, and leaves the sheet open.
            sendResult(null, focusIndex, null)
        }

        override fun onReport(review: Review) {
            // Guests get the sign-up popup instead of the report dialog.
            if (viewModel.getSession().isGuest()) {
                pageViewModel.showPopup(MainViewModel.PopupType.SIGN_UP_POPUP, scene = "포토리뷰 상세에서 신고하기 클릭")
                return
            }
            val reviewId = review.id
            // Action 0 of ReviewSubmitAction handles the dialog's result: it shows a toast, drops
            // the current review from the list, sends the result and dismisses this sheet.
            val onResult = ReviewSubmitAction(0, this@ReviewEvents)
            // One tag is both the dialog's fragment tag and the requestKey argument it receives,
            // and it also keys the listener registered below.
            val requestKey = this@ReviewEvents.uniqueTag()
            val fragment = ReviewReportDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("reviewId", reviewId)
                putString("requestKey", requestKey)
            }
            val fragmentManager = parentFragmentManager
            fragment.show(fragmentManager, requestKey)
            // Registered on the same manager that shows the dialog, under the same key.
            fragmentManager.setFragmentResultListener(requestKey, this@ReviewEvents, onResult as (Bundle) -> Unit)
        }
    }

    companion object {
        /**
         * Shows the sheet in the given fragment's child fragment manager. When non-null, the
         * listener is registered on that manager with the caller as owner, under the same key that
         * the sheet receives as requestKey.
         */
        fun show(
            fragment: Fragment,
            index: Int,
            isCloth: Boolean,
            totalPhotoCount: Int,
            productId: String?,
            productName: String?,
            storeType: String?,
            enableMoreToLoad: Boolean,
            photoReviews: ArrayList<PhotoReviewBean>?,
            listener: ((Bundle) -> Unit)?
        ) {
            val requestKey = fragment.uniqueTag()
            val dialog = ReviewEvents()
            val arguments = Bundle().apply {
                putString("requestKey", requestKey)
                putBoolean("isFullHeight", true)
                putInt("index", index)
                putBoolean("isCloth", isCloth)
                putInt("totalPhotoCount", totalPhotoCount)
                putString("productId", productId)
                putString("productName", productName)
                putString("storeType", storeType)
                putBoolean("enableMoreToLoad", enableMoreToLoad)
                // Passing null stores a null value under this key.
                putParcelableArrayList("photoReviews", photoReviews)
            }
            dialog.arguments = arguments
            val childFragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager, requestKey)
            listener?.let { fragmentResultListener ->
                childFragmentManager.setFragmentResultListener(
                    requestKey,
                    fragment,
                    fragmentResultListener
                )
            }
        }
    }

    /**
     * Cancelling reports the same current list and index as refresh, with the dismiss flag set,
     * but does not call dismiss() itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendResult(
            viewModel.stateHolder.photoReviews.get(viewModel),
            viewModel.stateHolder.currentIndex.get(viewModel),
            true
        )
    }

    /**
     * Seeds the state holder from the arguments in onCreate, which runs before onCreateView, so
     * the screen's first composition already sees these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = this.productId
        val productName = this.productName ?: ""
        val storeType = this.storeType ?: ""
        val photoReviews = this.photoReviews
        val index = currentIndex
        val isCloth = this.isCloth
        val totalPhotoCount = this.totalPhotoCount
        val enableMoreToLoad = this.enableMoreToLoad
        viewModel.enableMoreToLoad = enableMoreToLoad
        viewModel.productId = productId
        val stateHolder = viewModel.stateHolder
        viewModel.updateState(stateHolder.productName) { productName }
        viewModel.updateState(stateHolder.storeType) { storeType }
        // The name of the page the sheet was opened from keeps its initial value.
        viewModel.updateState(stateHolder.beforePageName) { it }
        viewModel.updateState(stateHolder.photoReviews) { photoReviews }
        viewModel.updateState(stateHolder.currentIndex) { index }
        viewModel.updateState(stateHolder.isCloth) { isCloth }
        viewModel.updateState(stateHolder.totalPhotoCount) { totalPhotoCount }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext(), null).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view rather than to the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The page view model is shared with the hosting activity
            val mainViewModel = koinViewModel<MainViewModel>(
                viewModelStoreOwner = LocalContext.current.findActivity() as ViewModelStoreOwner
            )
            // Screen callbacks reach this sheet through listener; ClickHandler's action 0 calls
            // onReport this way.
            PhotoReviewDetailScreen(
                tracker = trackerService,
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                listener = listener
            ).Content()
        }
    }

    /**
     * Packs the three values into one bundle and keeps nulls as present keys with null values. For
     * example, onFocusIndex(2) gives FOCUS_INDEX 2 with null PHOTO_REVIEWS and IS_DISMISS.
     */
    fun sendResult(
        photoReviews: List<PhotoReviewBean>?,
        focusIndex: Int,
        isDismiss: Boolean?
    ) {
        val result = bundleOf(
            "PHOTO_REVIEWS" to photoReviews,
            "FOCUS_INDEX" to focusIndex,
            "IS_DISMISS" to isDismiss
        )
        sendResult(result)
    }

    /**
     * onRefresh dismisses the sheet at once, and onReport leads to dismissal only after a
     * non-guest's report result arrives. onFocusIndex never dismisses.
     */
    interface ReviewPhotoListener {
        fun onRefresh()
        fun onReport(review: Review)
        fun onFocusIndex(focusIndex: Int)
    }
}
