/*
 * Shows one event page, either as an Epoxy-backed sticky-header grid or as an embedded
 * AdEventWebView, depending on the loaded event body's type. onCreate ties the page view model,
 * its comment and action sub-models, and the activity's bookmark flow to handler objects that
 * receive the fragment, and it forwards every bookmark change to the web view. onViewCreated binds
 * the toolbar and list, starts a scroll pipeline that reports the first visible product to the
 * controller, installs a keyboard watcher, and finally calls updateBottomLayout. onDestroyView
 * undoes that view setup and stores the comment bar's visibility in the arguments, and
 * updateBottomLayout reads that value back when the view is created again. Nested classes hold the
 * callbacks for the web view, the share sheet and the delayed tag and scroll coroutines, and the
 * companion holds the request codes, delays and share tracking.
 */
package kr.co.quavorix.brandi_app.app.page.event_frag

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import anim.hideView
import anim.showView
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.brandicorp.brandi3.R
import com.google.android.material.appbar.AppBarLayout
import app.dialog.ActionHandler
import app.dialog.ActionTask
import app.dialog.ButtonNumberSupplier
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.dialog.BottomSheetFragment
import app.dialog.ThirdPartyUrlSupplier
import app.dialog.EventControllerFactory
import app.event.ShowDialogAction
import app.event.ProductListLambda
import app.event.EventPageActionLambda
import app.dialog.ActionLambda
import app.dialog.ClickHandler0
import app.base.ui.BindingEpoxyModel
import kr.co.quavorix.brandi_app.databinding.ActivityEventPageBinding
import kr.co.quavorix.brandi_app.databinding.SwipeRefreshBinding
import app.consent2.DialogBuilder
import brandi.response.CommentsEntity
import brandi.response.CouponItemModel
import brandi.response.CouponItemModel.EventBody
import brandi.response.CouponItemModel.EventBody.EventBodyType
import brandi.response.BookmarkFolderData
import app.event.CommentDataHandler
import app.event.CommentsClearHandler
import app.event.EventPageLambda
import app.event.CouponResultHandler
import app.event.EventResultLambda
import app.event.ErrorHandler
import org.koin.core.parameter.ParametersHolder
import app.event.EventPageViewModel
import app.event.EventRefreshListener
import app.event.FragmentCallback
import app.event.PostCouponDownloadFetch
import app.event.LazyValueSupplier
import app.event.CommentResultListener
import app.event.ResultHandler
import app.event.ScrollPositionMapper
import app.event.ScrollStateMapper
import app.event.LayoutRefreshRunnable
import app.event.TopScrollHider
import app.event.ViewEventHandler
import app.event.sendLog
import ext.asAppCompatActivity
import app.ui.extension.clickDebounced
import extension.dp
import app.inapp.BluxSdk
import analytics.event.AnalyticsEvent
import analytics.event.EventBatch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.fenlerex.core.view.StickyHeaderGridLayoutManager
import logging.AppLogger
import app.epoxy.ProductBookmarkCountModel
import app.bundle.BundleWriter
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.recyclerview.scrollEvents
import brandi.tracking.EventTracker
import analytics.payback.NavItem
import app.util.showFragmentSnackbar as snackbar
import app.ui.BadgeCountBinder
import app.ui.AppLinkHandler
import app.ui.KakaoShareHelper
import app.ui.KeyboardVisibilityWatcher
import app.ui.ShareLinkHelper
import app.eventweb.AdEventWebView

/**
 * 기획전 페이지 Fragment
 *
 */
class EventPageFragment :
    BaseFragment<ActivityEventPageBinding, EventPageViewModel>(R.layout.activity_event_page) {

    /**
     * Set by openComments just before the comments screen is pushed, and reset in onViewCreated.
     * While it is true, onDestroyView leaves the window in ADJUST_RESIZE instead of switching it
     * back to ADJUST_PAN.
     */
    var isNavigatingToComments = false
    /**
     * Created in onViewCreated only when the activity has a window, and nulled in onDestroyView
     * once its global layout listener is removed. While it is null, the scroll listener never
     * shows the top-scroll button.
     */
    var keyboardLayoutHelper: KeyboardVisibilityWatcher? = null

    /**
     * The base fragment gets its binding through this getter, which returns the single
     * EventPageBinder instance held below.
     */
    override val bind: (View) -> ActivityEventPageBinding get() = bindingFactory
    private val bindingFactory: (View) -> ActivityEventPageBinding = EventPageBinder()

    /**
     * True by default and again after each onPause. A result for the cart or login request sets it
     * false, and printTracker clears it once the event body is present.
     */
    var shouldTrack = true

    /**
     * The web view is built on the first read of eventWebView. The bookmark collectors in onCreate
     * read it on every emission, so it can exist even for events that are not web pages.
     */
    private val webFragmentLazy = lazy { ActionHandler(1, this).invoke() as AdEventWebView }
    val eventWebView: AdEventWebView get() = webFragmentLazy.value
    /**
     * Koin creates the view model and takes its parameters from LazyValueSupplier when the view
     * model is first requested.
     */
    override val viewModel: EventPageViewModel by viewModel(
        parameters = { LazyValueSupplier(0, this)() as ParametersHolder }
    )

    /**
     * The 1-based number of the product tag to select once the event has loaded (the BUTTON_NUMBER
     * argument), or null when the page was opened without one.
     */
    val presetBrand: Lazy<String?> = lazy { ButtonNumberSupplier(this, 1).invoke() as String? }
    /**
     * Built on the first access, which happens in onViewCreated or in onResumeRequestModelBuild,
     * and then reused for the life of the fragment.
     */
    private val controllerLazy = lazy { EventControllerFactory(1, this).invoke() as EventPageController }
    val controller: EventPageController get() = controllerLazy.value

    override val visibleTopButtonScrollerListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the top of the list, when it cannot scroll further up, the button is hidden
                // on every scroll callback.
                if (!recyclerView.canScrollVertically(-1)) {
                    binding.ibtnTopScroll.hideView()
                    return
                }
                if (binding.ibtnTopScroll.visibility != View.VISIBLE) {
                    // The button is shown only when the watcher exists and reports the keyboard as
                    // closed, so it stays hidden while the user is typing a comment.
                    val helper = keyboardLayoutHelper
                    if (helper != null && !helper.keyboardVisible) {
                        binding.ibtnTopScroll.showView()
                    }
                }
            }
        }

    override val pageTrackerType: NavItem?
        get() {
            // Stays null until eventData holds a body, so click logs and deep links get no tracker
            // type before the event has loaded.
            val body = viewModel.eventData.value?.body ?: return null
            // Only the exact title "기획전" maps to PlanEventDetail; every other title is EventDetail.
            return if (body.title == "기획전") {
                NavItem.PlanEventDetail
            } else {
                NavItem.EventDetail
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the cart and login request codes matter here, and they stop the next tracking pass.
        // Every other request code is ignored.
        when (requestCode) {
            REQUEST_FROM_CART, REQUEST_FROM_LOGIN -> {
                shouldTrack = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This collector and the next one listen to the same bookMarkState, so each emission sends
        // both a product-like event and a store-like event to the web view. They run in the
        // fragment's lifecycleScope, so they keep collecting from onCreate until the fragment is
        // destroyed, even while it has no view.
        lifecycleScope.launch {
            activityViewModel.bookMarkState.onEach { state ->
                val webView = eventWebView
                val id = state.productsId
                val isUsedFlag = state.isProductsBookMark
                AppLogger.d("onChangedProductsBookmark $id, $isUsedFlag")
                webView.sendEvent(AdEventWebView.Event.ProductLikeEvent(id, null, null, isUsedFlag))
            }.collect()
        }
        lifecycleScope.launch {
            activityViewModel.bookMarkState.onEach { state ->
                val webView = eventWebView
                val sellerId = state.sellerId
                val isSellerUsedFlag = state.isSellerBookMark
                AppLogger.d("onChangedSellersBookmark $sellerId, $isSellerUsedFlag")
                webView.sendEvent(AdEventWebView.Event.StoreLikeEvent(sellerId, isSellerUsedFlag))
            }.collect()
        }
        // Every observer below uses the fragment as its lifecycle owner, not viewLifecycleOwner.
        // Each one is registered once per fragment instance, and each handler object receives the
        // fragment so it can act on it.
        viewModel.commentViewModel.postResultData.observe(this, Observer(CommentsClearHandler(0, this)::invoke))
        viewModel.eventData.observe(this, Observer(EventPageLambda(0, this)::invoke))
        viewModel.actionViewModel.messageLiveData.observe(this, Observer(FragmentCallback(0, this)::invoke))
        viewModel.commentViewModel.dialogLoadingState.observe(this, Observer(ViewEventHandler(0, this)::invoke))
        viewModel.errorEvent.observe(this, Observer(ErrorHandler(0, this)::invoke))
        viewModel.commentViewModel.errorEvent.observe(this, Observer(ResultHandler(0, this)::invoke))
        viewModel.productListLiveData.observe(this, Observer(ProductListLambda(0, this)::invoke))
        activityViewModel.bookMarkState.asLiveData().observe(this, Observer(ActionLambda(1, this)::invoke))
        viewModel.actionViewModel.errorEvent.observe(this, Observer(CouponResultHandler(this, 0)::invoke))
        viewModel.commentViewModel.commentsData.observe(this, Observer(CommentDataHandler(this)::invoke))
        activityViewModel.refreshEvent.observe(this, Observer(EventPageActionLambda(0, this)::invoke))
        // Each activity event scrolls the page to the top through the event's own onEvent.
        activityViewModel.events.observe(this, Observer { it.onEvent { scrollTop() } })
        viewModel.eventState.observe(this, Observer(ScrollStateMapper(0, this)::invoke))
        viewModel.actionViewModel.countLiveData.observe(this, Observer(ScrollPositionMapper(0, this)::invoke))
    }

    override fun onDestroyView() {
        // Saves the comment bar's visibility so the next updateBottomLayout can restore it when
        // the view is recreated.
        arguments?.putBoolean("isVisibleBottomLayout", binding.llBottom.isVisible)
        // Restores ADJUST_PAN unless the fragment is leaving for the comments screen, which keeps
        // the resize mode set in onViewCreated.
        if (!isNavigatingToComments) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        val helper = keyboardLayoutHelper
        // Removes the watcher's global layout listener so the window's decor view no longer calls
        // into a view that is being destroyed.
        if (helper != null) {
            helper.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(helper.layoutListener)
        }
        keyboardLayoutHelper = null
        // Detaches the lazily kept AdEventWebView from this view's container, so
        // updateBottomLayout can attach it to the next view's container.
        binding.eventUrlWebViewRoot.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        // Each pause re-arms tracking for the next time the page is shown.
        shouldTrack = true
        super.onPause()
    }

    override fun onResumeRequestModelBuild() {
        // Requests a model build only when the adapter holds no models, for example when no build
        // has happened yet. An existing list is left as it is.
        if (controller.adapter.copyOfModels.isEmpty()) {
            controller.requestModelBuild()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker()
        requireContext()
        // Sends one "view_promotion_page" analytics event on each view creation, with the event id
        // as promotion_id and an empty item list.
        val promotionId = viewModel.eventId
        Log.d("BrandiBlux", "🔵 [viewPromotionPage] promotionId=$promotionId")
        val properties = mapOf("promotion_id" to promotionId)
        val request: EventBatch = EventBatch()
        val event = AnalyticsEvent("view_promotion_page")
        event.customProperties = properties
        event.setItems(ArrayList<Any?>())
        request.events.add(event)
        BluxSdk.sendEvents(request)

        binding.apply {
            // All toolbar and bottom-bar clicks are debounced by 1000 ms, so repeated taps within
            // one second trigger the action once.
            ivSearch.clickDebounced(1000L, app.event.NavigationAction(0, this@EventPageFragment))
            BadgeCountBinder(tvCartCount)
            btnCart.clickDebounced(1000L, ThirdPartyUrlSupplier(this@EventPageFragment, 1))
            ibtnSend.clickDebounced(1000L) { sendComment(etComments) }
            // Hands the app bar to the base fragment's appBarLayout property.
            appBarLayout = appBar
            ibtnTopScroll.clickDebounced(1000L, ClickHandler0(1, this@EventPageFragment))

            includeRecyclerView.apply {
                swipeRefresh.setOnRefreshListener(EventRefreshListener(this@EventPageFragment))
                recyclerView.run {
                    adapter = controller.adapter
                    // The grid takes its span count from the controller, and the adapter's
                    // spanSizeLookup lets each model choose its own width.
                    val mStickyHeaderGridLayoutManager: GridLayoutManager = StickyHeaderGridLayoutManager(
                        context, controller.spanSize
                    )
                    mStickyHeaderGridLayoutManager.spanSizeLookup =
                        controller.adapter.spanSizeLookup
                    layoutManager = mStickyHeaderGridLayoutManager
                    EpoxyVisibilityTracker().attach(this)
                    // Stored in the base property, and showTopScrollButton reads it later to check
                    // whether the list can scroll up.
                    this@EventPageFragment.recyclerView = this

                    // Reads the platform "status_bar_height" dimension, or uses 0 when that
                    // resource id is not found.
                    val statusBarHeight = with(context) {
                        var result = 0
                        val resourceId = resources.getIdentifier(
                            "status_bar_height", "dimen", "android"
                        )
                        if (resourceId > 0) {
                            result = resources.getDimensionPixelSize(resourceId)
                        }
                        result
                    }
                    // The space reserved below the top of the screen when checking the sticky
                    // header. For example, at a density of 3 with a 72 px status bar this gives
                    // 360 + 72 = 432 px.
                    val statusBarPadding = context.dp(120f) + statusBarHeight
                    scrollEvents()
                        .filter {
                            // Scroll events are only processed for events that have product tags,
                            // and they are skipped while a tag change is in progress, so the tag
                            // chosen by a tap is not overwritten.
                            controller.eventBodyData?.body?.hasProductTag == true && !controller.isChangedTag
                        }
                        .map {
                            includeRecyclerView.recyclerView.layoutManager as StickyHeaderGridLayoutManager
                        }
                        .map { manager ->
                            var pos = manager.findFirstVisibleItemPosition()
                            try {
                                if (controller.hasStickyHeaderView) {
                                    val nextPos = pos + 1
                                    pos = try {
                                        val stickyModel =
                                            controller.adapter.getModelAtPosition(nextPos) as BindingEpoxyModel<*>
                                        val holder = stickyModel.currentHolder
                                        if (holder != null) {
                                            val root = holder.binding.root
                                            val loc = IntArray(2)
                                            root.getLocationOnScreen(loc)
                                            if (loc[1] < -(root.height - statusBarPadding)) pos + 3 else nextPos
                                        } else {
                                            nextPos
                                        }
                                    } catch (e: Exception) {
                                        nextPos
                                    }
                                }
                            } catch (e: Exception) {
                                // The first visible position is used as it is.
                            }
                            controller.adapter.getModelAtPosition(pos)
                        }
                        .onEach { adapterModel ->
                            if (adapterModel is ProductBookmarkCountModel) {
                                controller.changedFirstVisibleProductData(adapterModel.productData)
                            } else {
                                controller.changedFirstVisibleProductData(null)
                            }
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }
        }
        // Reset because the view is being created again, so the next onDestroyView restores pan
        // mode unless comments are opened once more.
        isNavigatingToComments = false

        // Lets the window resize when the keyboard opens, so the bottom comment bar stays visible.
        // onDestroyView switches the mode back to ADJUST_PAN.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.window?.let { window ->
            keyboardLayoutHelper = KeyboardVisibilityWatcher(
                window, 0, TopScrollHider(this), { ActionTask(1, this).invoke() }
            )
        }
        // If eventData has not loaded yet, this only shows the list and hides the web container.
        updateBottomLayout()
    }

    override fun printTracker() {
        // The flag is cleared only once the body exists, so a call made before loading leaves
        // tracking armed for a later call.
        if (shouldTrack) {
            if (viewModel.eventData.value?.body != null) {
                shouldTrack = false
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        // Position 0 hides the keyboard and uses the base scroll. Every other position takes the
        // offset scroll below.
        if (position == 0) {
            activity?.hideKeyboard()
            super.scrollToPosition(position)
            return
        }
        if (context != null) {
            (binding.includeRecyclerView.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(position, 1)
            if (controller.eventBodyData?.body?.hasProductTag == true) {
                // Posted so the refresh runs after the layout pass that the scroll triggers, and
                // only for events that have product tags.
                binding.includeRecyclerView.recyclerView.post(LayoutRefreshRunnable(this))
            }
        }
    }

    /**
     * 이벤트 타입에 따라 하단 레이아웃 업데이트
     */
    fun updateBottomLayout() {
        val data = viewModel.eventData.value?.body
        // Without a body the code skips to the end of the method, which shows the list and hides
        // the web container.
        if (data != null) {
            val view = binding
            val tx = view.tvMainTitle
            val recyclerLayout = view.includeRecyclerView.root
            val shareView = view.ibtnShare
            val webViewContainer = view.eventUrlWebViewRoot
            tx.text = data.title
            val eventType = data.type
            // Only COUPON events hide the share button. Every other type, including a null type,
            // gets a share button bound to that body.
            if (eventType != EventBodyType.COUPON) {
                shareView.isVisible = true
                shareView.clickDebounced(1000L, ShowDialogAction(this, data, eventType))
            } else {
                shareView.isVisible = false
            }
            // Bundle.getBoolean returns false when the key is missing, so the comment bar starts
            // hidden until onDestroyView has stored a value. requireArguments throws if the
            // fragment has no arguments.
            val isVisibleBottomLayout = requireArguments().getBoolean("isVisibleBottomLayout")
            binding.llBottom.isVisible = isVisibleBottomLayout

            // Any type other than WEB_VIEW shows the Epoxy list and returns here.
            if (data.type != EventBodyType.WEB_VIEW) {
                recyclerLayout.isVisible = true
                webViewContainer.isVisible = false
                return
            }
            val parent = eventWebView.parent as? ViewGroup
            // The same AdEventWebView may still be attached to an older parent. Android refuses to
            // add a view that already has a parent, so that parent is emptied first, which removes
            // all of its children.
            if (parent != null && parent != webViewContainer) {
                parent.removeAllViews()
            }
            recyclerLayout.isVisible = false
            webViewContainer.isVisible = true
            webViewContainer.addView(eventWebView)

            //스크롤 리스너 설정
            val webView = eventWebView
            val url = data.url
            val scrollListener = webView.scrollListener
            // The page is loaded only when the URL changes, so calling this again keeps the
            // current page and its scroll position. A null URL is recorded but nothing is loaded.
            if (webView.currentUrl != url) {
                webView.currentUrl = url
                if (url != null) {
                    // What gets loaded is the URL built by AdEventWebView.buildLogUrl from the web
                    // view, not data.url itself.
                    webView.binding.webView.loadUrl(AdEventWebView.buildLogUrl(webView))
                }
            }
            webView.binding.webView.setOnScrollChangeListener(scrollListener)
            // Calling the listener once with all-zero offsets applies the top-of-page scroll state
            // before the user has scrolled.
            scrollListener.onScrollChange(webView.binding.webView, 0, 0, 0, 0)
            return
        }
        val recyclerLayout = binding.includeRecyclerView.root
        recyclerLayout.isVisible = true
        binding.eventUrlWebViewRoot.isVisible = false
    }

    fun sendComment(editText: EditText) {
        // The keyboard is hidden in both cases. A guest gets the sign-in popup, and the typed text
        // stays in the field.
        activity?.hideKeyboard()
        if (activity?.isGuest() == true) {
            activityViewModel.showPopup(
                MainViewModel.PopupType.SIGN_IN_POPUP, scene = "기획전에서 댓글 작성"
            )
        } else {
            // A null eventId is sent as an empty string. The field is cleared right after the post
            // is requested, before any result comes back.
            viewModel.commentViewModel.postComment(viewModel.eventId.orEmpty(), editText.text.toString())
            editText.setText("")
        }
    }

    fun openComments() {
        // Set before navigating so onDestroyView keeps the resize soft-input mode for the comments
        // screen.
        isNavigatingToComments = true
        val eventId = viewModel.eventId
        val args = BundleWriter()
        // The comments screen receives the event id under the key "eventId", which may be null.
        args.bundle.putString("eventId", eventId)
        pushFragment(NavigationAction(R.id.action_global_commentsFragment, args))
    }

    fun showDeleteCommentDialog(commentId: String, comment: CommentsEntity) {
        DialogBuilder.show(
            this,
            DialogBuilder.ConfirmDialogParams(
                title = "삭제", message = "댓글을 삭제하시겠습니까?",
                confirmText = "삭제", cancelText = "취소"
            ),
            CommentResultListener(this, commentId, comment),
        )
    }

    fun showCouponSignInPopup() {
        activityViewModel.showPopup(
            MainViewModel.PopupType.SIGN_IN_POPUP, scene = "쿠폰 기획전에서 쿠폰 다운로드 클릭"
        )
    }

    /**
     * Downloads the coupon with the given code through the page's coupon actions; their result
     * message and the refreshed counts come back through actionViewModel's live data.
     */
    fun onCouponDownload(couponCode: String) {
        val actions = viewModel.actionViewModel
        // The coupon type is sent as text, or as an empty string when the event or its coupon is
        // not loaded.
        val couponType = viewModel.eventData.value?.body?.coupon?.couponType?.toString().orEmpty()
        // Launched in the action view model's scope, so the download continues after this
        // fragment's view is gone and runs until that view model is cleared.
        actions.viewModelScope.launch {
            PostCouponDownloadFetch(actions, couponCode, couponType).fetch()
        }
    }

    fun sendClickLog(clickId: String) {
        val trackerType = pageTrackerType
        // Nothing is logged until the event body has loaded. A null breadcrumb is sent as an empty
        // string.
        if (trackerType != null) {
            viewModel.actionViewModel.sendLog(clickId, trackerType.breadcrumb ?: "")
        }
    }

    /** Selects the product tag with the given 1-based number after a short delay. */
    suspend fun selectProductTag(data: CouponItemModel?, tagNumber: String) {
        delay(DELAY_MILLIS)
        // tagNumber is 1-based, so "1" selects index 0. Non-numeric text or a number outside the
        // tags selects nothing.
        val tagItem = tagNumber.toIntOrNull()?.let { data?.body?.productTags?.getOrNull(it - 1) }
        if (tagItem != null) {
            val tag = tagItem.tag
            // A tag item whose tag is null is skipped as well.
            if (tag != null) {
                controller.onSelectProductTag(tag)
            }
        }
    }

    suspend fun showTopScrollButton() {
        val recyclerView = recyclerView
        // Whether the list can scroll up is checked before the 300 ms wait, not after it. The
        // button is then made visible directly, without the showView animation. A null
        // recyclerView means nothing happens.
        if (recyclerView != null && recyclerView.canScrollVertically(-1)) {
            delay(SCROLL_BUTTON_ANIMATION_TIME)
            binding.ibtnTopScroll.visibility = View.VISIBLE
        }
    }

    /** Selects the preset product tag of the loaded event (selectProductTag, after its delay). */
    class SelectProductTagJob(
        private val data: CouponItemModel?,
        private val tagNumber: String,
        private val fragment: EventPageFragment,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is not used. The work runs in whichever scope launches this job.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.selectProductTag(data, tagNumber)
        }
    }

    /**
     * Shows the top-scroll button once the keyboard has closed (showTopScrollButton, after its
     * wait). ActionTask launches it in the fragment's lifecycle scope; the completion it passes is
     * not used.
     */
    class ScrollButtonVisibilityJob(
        private val fragment: EventPageFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.showTopScrollButton()
        }
    }

    class WebEventListener(private val fragment: EventPageFragment) : AdEventWebView.Listener {
        override fun onEvent(e: AdEventWebView.Event) {
            // A deep link with a message asks for confirmation first, and EventResultLambda
            // handles the answer. A deep link with a null or empty message opens immediately.
            if (e is AdEventWebView.Event.DeepLinkEvent) {
                val message = e.message
                if (!message.isNullOrEmpty()) {
                    DialogBuilder.show(
                        fragment,
                        DialogBuilder.ConfirmDialogParams(message = e.message, confirmText = "확인", cancelText = "취소"),
                        EventResultLambda(fragment, e),
                    )
                    return
                }
                openDeepLink(fragment, e)
                return
            }
            if (e is AdEventWebView.Event.ProductLikeEvent) {
                // Unliking only shows a toast. Liking shows the folder snackbar when both the
                // folder id and the name are present, and the default-folder toast otherwise.
                if (!e.isLiked) {
                    fragment.activityViewModel.sendEvent(PageEvent.Toast("상품을 찜 해제했어요."))
                    return
                }
                val folderId = e.folderId
                val folderName = e.folderName
                // True when either the folder id or the folder name is null, which makes the !!
                // below safe in the branch that uses them.
                val hasNoFolder = arrayOf(folderId, folderName).contains(null)
                if (!hasNoFolder) {
                    fragment.activityViewModel.sendEvent(
                        PageEvent.SnackBarAtBookmark(
                            "'$folderName' 폴더에 상품을 담았어요.", BookmarkFolderData(folderId!!, folderName!!)
                        )
                    )
                }
                if (hasNoFolder) {
                    fragment.activityViewModel.sendEvent(PageEvent.Toast("'기본폴더' 폴더에 상품을 담았어요."))
                    return
                }
            } else if (e !is AdEventWebView.Event.StoreLikeEvent && e is AdEventWebView.Event.ErrorEvent) {
                fragment.snackbar("ERROR\n" + e.message)
            }
        }

        companion object {
            @JvmStatic
            fun openDeepLink(fragment: EventPageFragment, e: AdEventWebView.Event) {
                fragment.pushFragment(
                    AppLinkHandler.handleUri(
                        fragment.requireActivity() as BaseActivity<*>,
                        (e as AdEventWebView.Event.DeepLinkEvent).code,
                        fragment.pageTrackerType,
                        fragment.arguments,
                    )
                )
            }
        }
    }

    /**
     * Maps the three bottom-sheet callbacks to share channels: confirm copies a link, cancel opens
     * the system text share, and close shares through KakaoShareHelper. Each one then records the
     * channel with trackShare.
     */
    class ShareDialogCallback(
        private val fragment: EventPageFragment,
        private val bottomSheet: BottomSheetFragment,
        private val body: EventBody,
        private val type: EventBodyType?,
    ) : BottomSheetFragment.Callback {

        override fun onConfirm() {
            bottomSheet.dialog?.dismiss()
            // A missing event id becomes an empty string and a missing type an empty landing
            // source, so the share URL is always built.
            val url = body.id ?: ""
            val landingSource = if (type != null) type.code else ""
            val activity: Context? = fragment.activity
            if (activity != null) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("url", ShareLinkHelper.buildShareUrl("url", 1, url, landingSource))
                // Without clipboard permission only the error snackbar is shown. With no activity
                // nothing is copied, but the share is still tracked.
                try {
                    clipboard.setPrimaryClip(clip)
                    fragment.snackbar("링크가 복사되었습니다.")
                } catch (e: SecurityException) {
                    fragment.snackbar("클립보드 사용 권한이 없습니다.")
                }
            }
            EventPageFragment.trackShare(fragment, body, "URL")
        }

        override fun onCancel() {
            bottomSheet.dialog?.dismiss()
            // Uses the bottom sheet's activity, not the fragment's. If it is detached, nothing is
            // shared, but the share is still tracked.
            val activity = bottomSheet.activity
            if (activity != null) {
                ShareLinkHelper.shareText(
                    activity.asAppCompatActivity(),
                    ShareLinkHelper.buildShareUrl("more", 1, body.id, type?.code)
                )
            }
            EventPageFragment.trackShare(fragment, body, "더보기")
        }

        override fun onClose() {
            // requireContext throws if the bottom sheet is no longer attached when onClose runs.
            val context = bottomSheet.requireContext()
            KakaoShareHelper.shareEvent(fragment, context, body)
            EventPageFragment.trackShare(fragment, body, "카카오톡")
        }
    }

    /**
     * Looks up each required view in a fixed order. id always holds the last id looked up, so when
     * a lookup fails, the exception names the first missing view. The layout root must be a
     * LinearLayout, and the included list layout is bound as a SwipeRefreshBinding.
     */
    private class EventPageBinder : (View) -> ActivityEventPageBinding {
        override fun invoke(view: View): ActivityEventPageBinding {
            var id = R.id.appBar
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, id)
            if (appBar != null) {
                id = R.id.btnCart
                val cartButton = ViewBindings.findChildViewById<ImageButton>(view, id)
                if (cartButton != null) {
                    id = R.id.clCart
                    val clCart = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (clCart != null) {
                        id = R.id.etComments
                        val etComments = ViewBindings.findChildViewById<EditText>(view, id)
                        if (etComments != null) {
                            id = R.id.eventUrlWebViewRoot
                            val webViewRoot = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (webViewRoot != null) {
                                id = R.id.ibtnSend
                                val ibtnSend = ViewBindings.findChildViewById<TextView>(view, id)
                                if (ibtnSend != null) {
                                    id = R.id.ibtnShare
                                    val shareButton = ViewBindings.findChildViewById<ImageButton>(view, id)
                                    if (shareButton != null) {
                                        id = R.id.ibtnTopScroll
                                        val topScrollButton =
                                            ViewBindings.findChildViewById<ImageButton>(view, id)
                                        if (topScrollButton != null) {
                                            id = R.id.includeRecyclerView
                                            val includeView = ViewBindings.findChildViewById<View>(view, id)
                                            if (includeView != null) {
                                                val swipeRefreshInclude = SwipeRefreshBinding.bind(includeView)
                                                id = R.id.ivSearch
                                                val searchButton =
                                                    ViewBindings.findChildViewById<ImageView>(view, id)
                                                if (searchButton != null) {
                                                    id = R.id.llBottom
                                                    val bottomLayout =
                                                        ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                    if (bottomLayout != null) {
                                                        val root = view as LinearLayout
                                                        id = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                                        if (toolbar != null) {
                                                            id = R.id.tvCartCount
                                                            val cartCount =
                                                                ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (cartCount != null) {
                                                                id = R.id.tvMainTitle
                                                                val mainTitle =
                                                                    ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (mainTitle != null) {
                                                                    return ActivityEventPageBinding(
                                                                        root,
                                                                        appBar,
                                                                        cartButton,
                                                                        clCart,
                                                                        etComments,
                                                                        webViewRoot,
                                                                        ibtnSend,
                                                                        shareButton,
                                                                        topScrollButton,
                                                                        swipeRefreshInclude,
                                                                        searchButton,
                                                                        bottomLayout,
                                                                        toolbar,
                                                                        cartCount,
                                                                        mainTitle,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and it reports that view's resource name.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    companion object {
        /**
         * 300 ms is the wait before the top-scroll button is shown, and 1000 ms is the wait before
         * the preset product tag is selected.
         */
        const val SCROLL_BUTTON_ANIMATION_TIME = 300L
        const val DELAY_MILLIS = 1000L

        /**
         * Request codes that onActivityResult compares against to stop the next tracking pass.
         */
        @JvmStatic
        val REQUEST_FROM_LOGIN = 1753
        @JvmStatic
        val REQUEST_FROM_CART = 93

        /**
         * Builds the share properties of [eventBody] for [ShareChannel].
         */
        @JvmStatic
        fun trackShare(fragment: EventPageFragment, eventBody: EventBody, ShareChannel: String) {
            // The keys are prefixed with the event title. For example, the title "기획전" gives the
            // keys "기획전명" and "기획전번호", which hold the event name and id, while the channel goes
            // under a fixed key.
            val title = eventBody.title
            val productStateJson = JSONObject()
            productStateJson.put("${title}명", eventBody.name)
            productStateJson.put("${title}번호", eventBody.id)
            productStateJson.put("공유채널명", ShareChannel)
        }
    }
}
