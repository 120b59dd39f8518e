/*
 * Shows a product detail page: onCreate ties view-model LiveData to handler objects, onViewCreated
 * sets up click handlers, sizes views from the screen width and attaches the tab ViewPager, and
 * renderProduct then fills the page from the loaded product. renderProduct is the main render pass
 * and calls renderPriceInfo and renderCoupon. It may also start a timer coroutine held in
 * updateJob, which the next render and onDestroyView cancel. printTracker logs one referral event
 * per view creation, gated by trackPending, once both the product and the review summary have
 * loaded. The companion builds NavigationActions whose argument keys are the ones onCreate, the
 * view model factory and printTracker read back.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.callbacks.BannerPagerAdapter
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.page.product_epoxy_frag.OpenCartAction
import app.base.ui.DispatchingFunction0
import app.page.product_epoxy_frag.OpenStoreDetailAction
import com.brandicorp.brandi3.R
import app.databinding.MainScreenBinding
import org.koin.core.parameter.parametersOf
import app.compose.filter.UiUpdateAction3
import app.filter.ProductFilter
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import brandi.response.BookMarkRoute as ProductModel
import app.bundle.BundleWriter as BundleBuilder
import analytics.payback.NavItem
import analytics.payback.firebase
import app.attendance2.ProductActionAdapter
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.attendance2.ProductBindingMapper
import app.attendance2.ProductFragmentAction
import pageactions.UpdateEventAction
import pagecallbacks.ProductTagClick
import app.cart.ui2.ActionHandler
import app.base.ui.SafeRunnable
import app.base.ui.FragmentResultHandler
import pagelisteners.HeaderButtonClick
import app.base.ui.ToggleExpandFunction0
import app.base.ui.LazyActionFunction0
import app.base.ui.TodayDeliveryClickHandler
import app.page.product_epoxy_frag.CollapseAppBarAction
import app.page.product_epoxy_frag.CollapseAppBarRunnable
import app.page.product_epoxy_frag.CouponResultListener
import app.page.product_epoxy_frag.ExpandAppBarAction
import app.page.product_epoxy_frag.ExpectSalePriceHideAction
import app.passwordpage.ActionThunk
import app.page.product_epoxy_frag.OptionTrackerResultListener
import app.page.product_epoxy_frag.PriceTimerCoroutine
import app.page.product_epoxy_frag.BindProductInfoAction
import app.page.product_epoxy_frag.BindProductViewsAction
import app.page.product_epoxy_frag.ProductTabsAdapter
import app.page.product_epoxy_frag.ProductPriceBinder
import app.page.product_epoxy_frag.OnDataLoadedAction
import app.page.product_epoxy_frag.ReloadProductAction
import app.page.product_epoxy_frag.ShowDelayCompensationPopupAction
import app.page.product_epoxy_frag.ShowExpectSalePriceAction
import app.page.product_epoxy_frag.ProductLazyInitializer
import app.proto.NonBlankText as AmplitudeProductReferralBuilder
import app.compose.callbacks.GuardedTask
import app.tabs3.TabClickListener
import app.ui.BadgeCountBinder
import app.ui.PriceFormatter
import app.ui.ScreenMetrics
import app.ui.TabViewFactory
import app.ui.extension.clickDebounced
import ui.compose.ProductActionHandler
import app.attendance2.AttendanceViewBinder

/**
 * 상품 상세 화면. 상단 이미지/가격 영역과 하단 탭(ViewPager)을 함께 보여준다.
 */
class ProductFragment2 :
    BaseFragment<MainScreenBinding, ProductViewModel>(R.layout.fragment_product_pager) {

    // 앱바를 접은 상태로 시작해야 할 때 true
    @JvmField
    var shouldAnimate: Boolean = false

    // true 인 동안에만 printTracker 가 트래킹을 보낸다
    var trackPending: Boolean = false

    // 타임세일 남은 시간 갱신 작업
    var updateJob: Job? = null

    /**
     * Turns the inflated fragment_product_pager view into its MainScreenBinding through the
     * generated bind function.
     */
    override val bind: (View) -> MainScreenBinding = MainScreenBinding::bind

    /**
     * Koin creates the view model with the productId argument as its parameter, so the fragment
     * must be started with arguments; requireArguments() throws IllegalStateException when there
     * are none, and onCreate reads the view model at once.
     */
    override val viewModel: ProductViewModel by viewModel(parameters = { parametersOf(requireArguments().getString("productId")) })

    /**
     * A fragment-scoped view model for the option sheet; showOptionSheet fills its priceInfo and
     * brandInfo and asks it for options before the sheet is shown.
     */
    val optionViewModel: ProductOptionViewModel by viewModel()

    /**
     * Created on first read in onViewCreated by ProductLazyInitializer and cast to
     * ProductTabsAdapter; as a Lazy field it keeps the same adapter for the fragment's life, so a
     * recreated view reuses it.
     */
    val adapterLazy: Lazy<ProductTabsAdapter> = lazy { ProductLazyInitializer(0, this).invoke() as ProductTabsAdapter }

    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(84.0f)

    /**
     * No hide button space is reserved for this page.
     */
    override val hideButtonSize: Int
        get() = 0

    /**
     * Tells the base class which screen this is for page tracking.
     */
    override val pageTrackerType: NavItem
        get() = NavItem.ProductDetailInfo

    /**
     * Observers are registered with the fragment itself as lifecycle owner, not
     * viewLifecycleOwner, so they are attached once per fragment instance rather than once per
     * created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model flags are set from the arguments before any observer is registered; a
        // missing key gives false, and newProductAction always writes this key.
        viewModel.isNeedToMoveToCoupon = requireArguments().getBoolean("isNeedToMoveToCoupon", false)
        // The as? cast turns a missing typeView or a value of another type into null instead of
        // throwing.
        viewModel.viewType = requireArguments().getSerializable("typeView") as? ProductViewModel.ViewType
        // Only a productSection equal to QA_WRITE changes entryType; an absent or different
        // section leaves entryType as it was. The forProductWithType overload that takes a
        // ProductSection writes this key.
        if (requireArguments().getSerializable("productSection") == ProductViewModel.ProductSection.QA_WRITE) {
            viewModel.entryType = ProductViewModel.EntryType.QA_WRITE
        }

        // Each handler object is built once here and then called from a lambda on every emission
        // of the LiveData it is paired with.
        val activityEventHandler = ProductActionAdapter(2, this)
        activityViewModel.activityEvent.observe(this) { activityEventHandler(it) }
        val productHandler = ProductFragmentAction(1, this)
        viewModel.product.observe(this) { productHandler(it) }
        val reviewSummaryHandler = OnDataLoadedAction(this)
        viewModel.reviewSummary.observe(this) { reviewSummaryHandler(it) }
        val productEventHandler = UpdateEventAction(1, this)
        viewModel.productEvent.observe(this) { productEventHandler(it) }
        val todayDeliveryHandler = TodayDeliveryClickHandler(this, 1)
        viewModel.todayDelivery.observe(this) { todayDeliveryHandler(it) }
        val sharedStateHandler = FragmentResultHandler(this, 1)
        // distinctUntilChanged drops an emission equal to the one before it, so the handler runs
        // only when the bookmark value actually changes, by the equality its type defines.
        activityViewModel.bookMarkLiveData.distinctUntilChanged()
            .observe(this) { sharedStateHandler(it) }

        // The fragment-ktx extension listens on parentFragmentManager with this fragment as
        // lifecycle owner, so a result sent under request_qa_write by a sibling screen reaches
        // ActionHandler.
        setFragmentResultListener("request_qa_write", ActionHandler(this))
        val uiEventHandler = UiUpdateAction3(this)
        // scrollTopState changes are passed to UiUpdateAction3 on every emission.
        viewModel.scrollTopState.observe(this) { uiEventHandler(it) }
    }

    /**
     * lifecycleScope belongs to the fragment, not its view, so without this cancel the timer
     * coroutine would keep running after the view is gone; clearing updateJob lets the next
     * renderProduct start fresh.
     */
    override fun onDestroyView() {
        updateJob?.cancel(null)
        updateJob = null
        super.onDestroyView()
    }

    /**
     * Runs on every view creation, including a return from the back stack, and finishes by calling
     * bindDeliveryInfoLayout and then renderProduct.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding

        // Set on each view creation, so printTracker can log one event per created view;
        // printTracker clears it after logging.
        trackPending = true

        // The sale timer starts hidden; only renderProduct's timer branch can bring it back.
        b.saleTimerLayout.visibility = View.GONE
        // The delay compensation title and HTML text come from the stored today-delivery settings,
        // not from the product.
        val todayDeliveryBean = dataManager.appPreferences.todayDelivery
        b.delayCompensationTitleText.text = todayDeliveryBean.delay_compensation_title
        b.delayCompensationText.text = PriceFormatter.toHtml(todayDeliveryBean.delay_compensation_text)

        // Each click goes through clickDebounced with a 1000 ms window. The review layout, review
        // link and rating link each get a GuardedTask built from the same arguments, and the
        // option and buy buttons both use SafeRunnable(2, this).
        b.reviewLayout.clickDebounced(1000L, GuardedTask(this, 1, b))
        b.couponDownloadButton.clickDebounced(1000L, ReloadProductAction(this))
        b.optionButton.clickDebounced(1000L, SafeRunnable(2, this))
        b.sellerNameText.clickDebounced(1000L, OpenStoreDetailAction(this))
        b.cartButton.clickDebounced(1000L, OpenCartAction(this))
        b.deliveryInfoButton.clickDebounced(1000L, LazyActionFunction0(1, this))
        b.tagLinkText.clickDebounced(1000L, ProductTagClick(1, this))
        b.reviewLinkText.clickDebounced(1000L, GuardedTask(this, 1, b))
        b.ratingLinkText.clickDebounced(1000L, GuardedTask(this, 1, b))
        b.infoButton.clickDebounced(1000L, ToggleExpandFunction0(1, b))
        b.menuButton.clickDebounced(1000L, DispatchingFunction0(1, this))
        b.buyButton.clickDebounced(1000L, SafeRunnable(2, this))
        b.headerButton.clickDebounced(1000L, HeaderButtonClick(1, this))
        b.moreButton.clickDebounced(1000L, ActionThunk(3, this))
        b.wishButton.clickDebounced(1000L, ProductActionHandler(this, 1, b))
        BadgeCountBinder(b.cartBadgeText)
        b.topButton.clickDebounced(1000L, ExpandAppBarAction(b, this))

        // 예상 할인가 안내는 시스템 바를 뺀 화면 폭의 60%
        val layoutParams = b.expectSalePriceContent.layoutParams
        // The service name "window" is the value of Context.WINDOW_SERVICE, and it is read from
        // the application context.
        val systemService = requireContext().applicationContext.getSystemService("window")
        val windowManager = systemService as WindowManager
        val screenWidth: Int
        // On API 30 and up the width is the current window bounds minus the left and right
        // system-bar insets, counted whether or not the bars are showing; below 30 it is the width
        // reported by the display metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            val insets = currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            screenWidth = currentWindowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            screenWidth = metrics.widthPixels
        }
        // The panel gets 60 percent of that width, truncated: a 1080 px width gives (1080 *
        // 0.6).toInt() = 648 px.
        layoutParams.width = (screenWidth * 0.6).toInt()

        b.expectSalePriceButton.clickDebounced(1000L, ShowExpectSalePriceAction(b))
        b.expectSalePriceLayout.clickDebounced(1000L, ExpectSalePriceHideAction(b, this))
        b.delayCompensationButton.clickDebounced(1000L, ShowDelayCompensationPopupAction(this))

        // Hands the app bar to the base-class property of the same name.
        appBarLayout = b.appBarLayout

        // The image pager is 1.13 times as tall as the screen is wide: 1080 px gives (1080 *
        // 1.13).toInt() = 1220 px.
        b.imagePager.layoutParams.height = (ScreenMetrics.getScreenWidth() * 1.13).toInt()

        // This first read of adapterLazy creates the adapter, and its anchorView is set before the
        // adapter is handed to the pager.
        adapterLazy.value.anchorView = b.tabAnchorView
        // The ViewPager keeps up to four pages on each side of the current one alive instead of
        // recreating them on swipe.
        b.viewPager.offscreenPageLimit = 4
        b.viewPager.adapter = adapterLazy.value
        b.tabLayout.setViewPager(b.viewPager)
        val tabTextColor = ContextCompat.getColorStateList(requireContext(), R.color.text_color_tab)
        val tabViewPager = b.tabLayout.viewPager
        b.tabLayout.setSelectedIndicatorColors(Color.parseColor(""))
        val layoutInflater = LayoutInflater.from(requireContext())
        // The custom tab view factory is set between the two setViewPager calls; the second call
        // passes the pager that the tab layout took from the first.
        b.tabLayout.setCustomTabView(TabViewFactory(layoutInflater, 4.0f, tabViewPager, 14.0f, tabTextColor))
        b.tabLayout.setViewPager(tabViewPager)
        b.tabLayout.setIndicatorPadding(0.0f)
        b.tabLayout.setOnTabClickListener(TabClickListener(this))

        // bindDeliveryInfoLayout runs first so the five state callbacks on todayDeliveryLayout are
        // in place before renderProduct calls updateState on it.
        bindDeliveryInfoLayout()
        renderProduct()
    }

    // 배송 안내 영역
    fun bindDeliveryInfoLayout() {
        val b = binding
        // A null todayDelivery value, or a null or empty popup image, hides the delivery info
        // button.
        val deliveryInfoPopupImg = viewModel.todayDelivery.value?.delivery_info_popup_img
        b.deliveryInfoButton.visibility =
            if (!deliveryInfoPopupImg.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The delay compensation button shows only when both isDelayCompensationEnabled and
        // isDelayCompensationAvailable are true.
        b.delayCompensationButton.visibility =
            if (!viewModel.isDelayCompensationEnabled || !viewModel.isDelayCompensationAvailable) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // All five state callbacks are replaced on every call; visibleToday takes the
        // ProductPriceBinder object directly, while the other four wrap a handler that is built
        // anew on each invocation.
        b.todayDeliveryLayout.visibleFast = { BindProductInfoAction(b, this).invoke(it) }
        b.todayDeliveryLayout.visibleGuest = { AttendanceViewBinder(this, 1, b).invoke(it) }
        b.todayDeliveryLayout.visibleNormal = { ProductBindingMapper(b, 1, this).invoke(it) }
        b.todayDeliveryLayout.visibleToday = ProductPriceBinder(b, this)
        b.todayDeliveryLayout.visibleInternational = { BindProductViewsAction(b, this).invoke(it) }
    }

    // 상품 정보 전체 렌더
    fun renderProduct() {
        // With no product loaded, the content, tabs and bottom bar are hidden and paging is turned
        // off, and the method returns before the timer handling below.
        val product = viewModel.product.value
        if (product == null) {
            binding.contentLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            binding.viewPager.setPagingEnabled(false)
            return
        }

        val deliveryInfo = product.deliveryInfo

        val binding = binding

        // An earlier timer is cancelled first, so a repeated render never leaves two timer
        // coroutines running.
        updateJob?.cancel(null)
        updateJob = null

        val current = viewModel.product.value
        if (current != null) {
            val endTime: Long = current.timerEnd
            // 타임세일이 아니고 종료 시각이 지났으면 타이머를 숨기고, 아니면 남은 시간 갱신을 시작한다
            if (!current.isTimeSale() && endTime - System.currentTimeMillis() / 1000 <= 0L) {
                binding.saleTimerLayout.visibility = View.GONE
                renderPriceInfo()
            } else {
                // PriceTimerCoroutine gets the product, this fragment and endTime and runs in
                // lifecycleScope; its Job is stored so that onDestroyView or the next render can
                // cancel it.
                updateJob = lifecycleScope.launch { PriceTimerCoroutine(current, this@ProductFragment2, endTime).run() }
            }
        }

        // Passes the today-delivery flag and the overseas flag to the layout, which picks among
        // the callbacks set in bindDeliveryInfoLayout.
        binding.todayDeliveryLayout.updateState(product.isTodayDelivery, viewModel.isOverseas())

        binding.sellerNameText.text = product.seller?.name

        BannerPagerAdapter(binding.imagePager, product)

        // A missing review summary counts as zero reviews and hides the review layout. Counts
        // above 9999 show as "9,999+", and others go through the #,##0 pattern: 1234 becomes
        // "1,234" in a locale that groups with commas.
        val totalCount = viewModel.reviewSummary.value?.total_review_count ?: 0
        val tvReview = binding.reviewCountText
        val llReviewContainer = binding.reviewLayout
        if (totalCount > 0) {
            tvReview.text = binding.root.context.getString(
                R.string.review_count_show,
                if (totalCount > 9999) "9,999+" else DecimalFormat("#,##0").format(totalCount),
            )
            // OR-ing keeps the text's existing paint flags and adds underline.
            tvReview.paintFlags = tvReview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // A missing summary or statistics gives a rating of 0.
            binding.ratingBar.rating = viewModel.reviewSummary.value?.statistics?.satisfaction ?: 0.0f
            llReviewContainer.visibility = View.VISIBLE
        } else {
            llReviewContainer.visibility = View.GONE
        }

        binding.titleText.text = product.title

        // A point value of 0 hides the point text; any other value, negative ones too, is shown as
        // formatted by PriceFormatter.getMoney.
        val point = product.point
        if (point != 0) {
            val money = PriceFormatter.getMoney(point)
            binding.pointText.text = money + ""
            binding.pointText.visibility = View.VISIBLE
        } else {
            binding.pointText.visibility = View.GONE
        }
        // This must come after both the review and point blocks above, because it reads the
        // visibilities they just set; the row shows if either one is visible.
        binding.reviewPointLayout.visibility =
            if (llReviewContainer.visibility == View.VISIBLE || binding.pointText.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The three link texts copy tvReview's flags and add underline, so they also take on any
        // other flags tvReview carries.
        binding.ratingLinkText.paintFlags = tvReview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tagLinkText.paintFlags = tvReview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.reviewLinkText.paintFlags = tvReview.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.infoButton.visibility = if (product.showInfoButton) View.VISIBLE else View.GONE

        // The notice area is hidden on every render.
        binding.noticeLayout.visibility = View.GONE

        // Both flags are compared with == true, so null counts as false. Purchasable takes
        // priority over restock, a restock-available product keeps the buy button enabled, and the
        // button is disabled only when neither flag holds.
        if (product.isPurchasable == true) {
            binding.restockLayout.visibility = View.GONE
            binding.purchaseStatusText.text = ""
            binding.buyButton.isEnabled = true
        } else if (product.isRestockAvailable == true) {
            binding.restockLayout.visibility = View.VISIBLE
            binding.purchaseStatusText.text = "재입고 알림 가능"
            binding.buyButton.isEnabled = true
        } else {
            binding.restockLayout.visibility = View.GONE
            binding.purchaseStatusText.text = "현재 구매가 불가능한 상품입니다."
            binding.buyButton.isEnabled = false
        }

        binding.interestCountText.text = PriceFormatter.formatCount(product.interestCount())

        binding.wishButton.isSelected = product.isWished()

        // The reverse of the empty-product branch: content, tabs and bottom bar become visible and
        // paging is turned back on.
        binding.tabLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.viewPager.setPagingEnabled(true)
        // The collapse is posted, not run at once, so it runs later on the UI thread after the
        // views just made visible have had a chance to lay out.
        if (shouldAnimate) {
            binding.appBarLayout.post(
                CollapseAppBarRunnable(binding, this)
            )
        }
        // Runs for every loaded product, so the price block is filled whether or not the timer
        // branch above ran.
        renderPriceInfo()
        renderCoupon()
        binding.deliveryTitleText.text = deliveryInfo?.title
        binding.deliveryDescriptionText.text = deliveryInfo?.description
        // The expand and collapse click handlers are set again on each render.
        binding.expandButton.clickDebounced(1000L, ExpandAppBarAction(binding, this))
        binding.collapseButton.clickDebounced(1000L, CollapseAppBarAction(binding, this))
    }

    // 상품 가격/할인 정보 렌더
    fun renderPriceInfo() {
        // Returns without change when no product is loaded.
        val model = viewModel.product.value ?: return
        val benefitInfo = model.benefitInfo

        // 타임세일 중이면 타임세일 가격을, 아니면 기본 가격 정보를 표시한다.
        val priceInfo: ProductModel.PriceInfo =
            if (model.isTimeSale()) model.timeSalePrice ?: model.priceInfo
            else model.priceInfo

        val b = binding

        val finalPriceWon = model.salePrice
        val rawPrice = priceInfo.price
        val couponPrice = priceInfo.couponDiscount
        val salePriceWon = priceInfo.saleDiscount

        // The list price is converted with toInt(); a null price shows as 0.
        val basePrice = rawPrice?.toInt() ?: 0
        val priceDiscountRate = priceInfo.discountRate

        b.priceText.text = PriceFormatter.formatPrice(basePrice)

        // A nonzero rate shows the original price struck through and the rate as, for example,
        // "15%". A zero rate clears the text and removes only the strike-through bit with and
        // inv(), leaving other paint flags as they were.
        if (priceDiscountRate != 0) {
            b.originalPriceText.text = PriceFormatter.formatPriceText(rawPrice)
            b.discountRateText.text = "${priceDiscountRate}%"
            b.discountRateText.visibility = View.VISIBLE
            b.originalPriceText.paintFlags = b.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            b.originalPriceText.text = ""
            b.discountRateText.visibility = View.GONE
            b.originalPriceText.paintFlags = b.originalPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        val saleDiscount = salePriceWon?.toDoubleOrNull() ?: 0.0
        val hasSaleApplied = saleDiscount > 0
        val couponDiscount = couponPrice?.toDoubleOrNull() ?: 0.0
        val hasCoupon = couponDiscount > 0
        val couponAppliedPrice = priceInfo.couponAppliedPrice

        // The label follows the coupon and sale combination; when neither discount applies, no
        // branch runs and the label keeps its earlier text.
        if (hasCoupon && !hasSaleApplied) {
            b.couponAppliedLabelText.text = b.root.context.getString(R.string.new_product_coupon_applied_price)
        } else if (!hasCoupon && hasSaleApplied) {
            b.couponAppliedLabelText.text = b.root.context.getString(R.string.sale_coupon_applied_price)
        } else if (hasCoupon && hasSaleApplied) {
            b.couponAppliedLabelText.text =
                b.root.context.getString(R.string.new_product_and_sale_coupon_applied_price)
        }

        // The coupon-applied price fills both the price line and the bottom bar, while
        // salePriceText shows the product's own salePrice.
        b.couponAppliedPriceText.text = PriceFormatter.formatPriceText(couponAppliedPrice)
        b.salePriceText.text = PriceFormatter.formatPriceText(finalPriceWon)
        b.bottomPriceText.text = PriceFormatter.formatPriceText(couponAppliedPrice).toString()

        // The extra discount uses the same parse rule; its text is updated only when the value is
        // positive, and otherwise the text and divider are hidden.
        val afterPrice = model.extraDiscount
        val afterPriceDiscount = afterPrice?.toDoubleOrNull() ?: 0.0
        val hasAfterPrice = afterPriceDiscount > 0
        if (hasAfterPrice) {
            b.extraDiscountText.text = "- ${PriceFormatter.formatPriceText(afterPrice)}"
        }
        b.extraDiscountDivider.visibility = if (hasAfterPrice) View.VISIBLE else View.GONE
        b.extraDiscountText.visibility = if (hasAfterPrice) View.VISIBLE else View.GONE

        // The coupon amount is shown with a leading "- ", and only while hasCoupon is true; the
        // same flag drives the divider and the text's visibility.
        if (hasCoupon) {
            b.couponDiscountText.text = "- ${PriceFormatter.formatPrice(couponPrice?.toInt() ?: 0)}"
        }
        b.couponDivider.visibility = if (hasCoupon) View.VISIBLE else View.GONE
        b.couponDiscountText.visibility = if (hasCoupon) View.VISIBLE else View.GONE

        // The sale discount text is always written, but the visibility lines below decide whether
        // it shows.
        b.saleDiscountText.text = "- ${PriceFormatter.formatPriceText(salePriceWon)}"

        b.saleDivider.visibility = if (hasSaleApplied) View.VISIBLE else View.GONE
        b.saleDiscountText.visibility = if (hasSaleApplied) View.VISIBLE else View.GONE

        if (hasSaleApplied) {
            b.saleLabelText.text = ""
        } else {
            b.saleLabelText.text = ""
        }

        // The benefit block shows only when benefitInfo exists; a null title shows as empty text.
        b.benefitLayout.visibility = if (benefitInfo != null) View.VISIBLE else View.GONE
        if (benefitInfo != null) {
            val descriptionText = benefitInfo.description
            val subtitleText = benefitInfo.subtitle

            b.benefitIcon.visibility = View.GONE
            b.benefitTitleText.text = benefitInfo.title ?: ""

            // A null or empty subtitle hides its view.
            b.benefitSubtitleText.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            b.benefitSubtitleText.text = subtitleText ?: ""

            // The description view is changed only when there is description text.
            if (!descriptionText.isNullOrEmpty()) {
                val descriptionView = b.benefitDescriptionText
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = descriptionText
                // A global layout listener is added so InfoLayoutListener can work with the
                // description once it has been laid out and measured.
                val layoutListener = InfoLayoutListener(b, benefitInfo)
                descriptionView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    // 쿠표 받기 버튼: 쿠폰이 있거나 이미 받은 경우에만 표시
    fun renderCoupon() {
        // Returns without change when no product is loaded.
        val product = viewModel.product.value ?: return
        val coupons = product.coupons
        val downloaded = product.isCouponDownloaded()
        val b = binding

        // The coupon area shows when there is at least one coupon or the coupon is already
        // downloaded. Downloaded switches the button to the round_rectangle_cfd2d7_12 background,
        // and otherwise it gets round_rectangle_202429_12.
        if (coupons.size > 0 || downloaded) {
            b.couponLayout.visibility = View.VISIBLE
            b.couponDownloadButton.visibility = View.VISIBLE

            if (downloaded) {
                b.couponDownloadButton.setBackgroundResource(R.drawable.round_rectangle_cfd2d7_12)
                b.couponDownloadButton.setTextColor(Color.parseColor(""))
                b.couponDownloadButton.text = ""
            } else {
                b.couponDownloadButton.setBackgroundResource(R.drawable.round_rectangle_202429_12)
                b.couponDownloadButton.setTextColor(Color.parseColor(""))
                b.couponDownloadButton.text = ""
            }
        } else {
            b.couponLayout.visibility = View.GONE
        }
    }

    /**
     * Fills optionViewModel, publishes the request key to the parent manager, shows the option
     * sheet tagged with that key, and listens for the sheet's result on the parent manager.
     */
    fun showOptionSheet(product: ProductModel.OrderModelGroup) {
        val resultHandler = OptionTrackerResultListener(this, product)
        // The sheet's prices: a breakdown without a list price falls back to the current sale price.
        val currentSalePrice = product.salePrice.toIntOrNull() ?: 0
        // Example: with salePrice "29000" the fallback is 29000, and non-integer text gives 0.
        // When timeSalePrice is null, or either salePriceOrNull returns null, that slot takes the
        // fallback.
        optionViewModel.priceInfo = ProductOptionViewModel.PriceInfo(
            product.isTimeSale(),
            product.timerEnd,
            product.timeSalePrice?.salePriceOrNull() ?: currentSalePrice,
            product.priceInfo.salePriceOrNull() ?: currentSalePrice,
        )
        // A product with no brand leaves brandInfo null.
        optionViewModel.brandInfo = product.brand?.let { ProductOptionViewModel.BrandInfo(it.id, it.name) }
        // The sheet lists the product's options as they are now (GET products/{id}/options).
        product.productId?.let { optionViewModel.requestProductsOptions(it) }
        // The key joins a fixed prefix with productId; Kotlin string concatenation writes a null
        // productId as the text "null".
        val requestKey = "request_key_option_" + product.productId
        val bundle = Bundle()
        bundle.putString("requestKey", requestKey)
        // The key is published under "self_option_bundle" on the parent manager before the sheet
        // is shown.
        parentFragmentManager.setFragmentResult("self_option_bundle", bundle)
        val optionSheet = ProductOptionDialogFragment()
        val arguments = bundleOf("requestKey" to requestKey)
        // The sheet receives the same requestKey in its arguments and is asked to open at full
        // height.
        arguments.putBoolean("isFullHeight", true)
        optionSheet.arguments = arguments
        val fragmentManager = parentFragmentManager
        optionSheet.show(fragmentManager, requestKey)
        // Registering again under the same key replaces the earlier listener for that key, and
        // this fragment's lifecycle scopes the listener.
        fragmentManager.setFragmentResultListener(requestKey, this) { key, result -> resultHandler(key, result) }
    }

    fun openDeliveryWrite() {
        JSONObject().put("", "")
        // With no saved delivery address, this opens the delivery write screen in ADD_DEFAULT
        // mode, with entryPath null and isInternationalShipping false, and returns.
        if (!viewModel.hasDeliveryAddress) {
            val type = DeliveryWriteFragment.Type.ADD_DEFAULT
            val args = BundleBuilder()
            args.putSerializable("type", type)
            val bundle = args.bundle
            bundle.putString("entryPath", null)
            bundle.putBoolean("isInternationalShipping", false)
            pushFragment(NavigationAction(R.id.action_global_deliveryWriteFragment, args))
            return
        }
        if (viewModel.isAddressSelected) {
            pushFragment(DeliveryChangeListFragment.Directions.actionToDeliveryChangeList("", true))
            return
        }
        pushFragment(DeliveryChangeListFragment.Directions.actionToDeliveryChangeList("", true))
    }

    /**
     * Opens the coupon page with the productId (empty text when null) and the product's coupon
     * list. Only the not-yet-downloaded case also listens for request_key_coupon_down_page through
     * CouponResultListener.
     */
    fun openCouponDownPage() {
        val product = viewModel.product.value ?: return
        val downloaded = product.isCouponDownloaded()
        val empty = ""
        if (!downloaded) {
            val productId = product.productId ?: empty
            val coupons = product.coupons
            val args = BundleBuilder()
            val bundle = args.bundle
            bundle.putString("requestKey", "request_key_coupon_down_page")
            bundle.putString("productId", productId)
            args.putParcelableList("coupons", coupons)
            pushFragment(NavigationAction(R.id.action_global_couponFromProductComposeFragment, args))
            // The listener is registered after the navigation is pushed; a later registration
            // under the same key replaces this one.
            setFragmentResultListener("request_key_coupon_down_page", CouponResultListener(this))
            return
        }
        val current = viewModel.product.value
        if (current != null) {
            val productId = current.productId ?: empty
            val coupons = current.coupons
            val args = BundleBuilder()
            val bundle = args.bundle
            bundle.putString("requestKey", "request_key_coupon_down_page")
            bundle.putString("productId", productId)
            args.putParcelableList("coupons", coupons)
            pushFragment(NavigationAction(R.id.action_global_couponFromProductComposeFragment, args))
        }
    }

    /**
     * Does nothing unless trackPending is set. It returns early, leaving the flag set, until both
     * the product and the review summary are loaded, so a later call can still log the event.
     */
    override fun printTracker() {
        if (!trackPending) return

        // Anything other than a NavItem under beforeTrackerType becomes null through the as? cast.
        val beforeTracker = requireArguments().getParcelable<Parcelable>("beforeTrackerType") as? NavItem
        val product = viewModel.product.value
        val reviewSummary = viewModel.reviewSummary.value

        // Returns when either the product or the review summary is still null.
        if (arrayOf<Any?>(product, reviewSummary).contains(null)) return

        // The check above has returned for a null product, so product!! cannot throw here.
        val referral = AmplitudeProductReferralBuilder(product!!.productId)
        referral.beforeTrackerType = beforeTracker
        referral.referral2 = requireArguments().getString("referral2")
        referral.referral3 = requireArguments().getString("referral3")
        referral.productFilter = requireArguments().getParcelable<Parcelable>("productFilter") as ProductFilter?
        referral.referral5 = requireArguments().getString("referral5")
        // newProductAction stores -1 when the builder had no referral6, so -1 means "not set" and
        // leaves the builder's value alone.
        val referral6 = requireArguments().getInt("referral6", -1)
        if (referral6 != -1) {
            referral.referral6 = referral6
        }
        // A missing productIndex is read as -1.
        referral.productIndex = requireArguments().getInt("productIndex", -1)
        referral.qaStatus = requireArguments().getString("qaStatus")
        for (category in product.categories ?: emptyList()) {
            val depth = category.depth
            if (depth.equals("root", true) || depth.equals("1", true)) {
                continue
            }
            depth.equals("2", true)
        }
        product.isTimeSale()
        // getInt returns 0 for a missing zoningNumber, while newProductAction writes -1 when the
        // builder had none.
        referral.zoningNumber = requireArguments().getInt("zoningNumber")
        referral.eventId = requireArguments().getString("eventId")

        val detailInfo = Bundle()
        detailInfo.putString("", beforeTracker?.title)
        trackerService.firebase().logEvent(detailInfo, "")

        // Cleared only after the event is logged, so the event is logged once per created view.
        trackPending = false
    }

    /**
     * The global navigation bar is hidden on this page.
     */
    override val isVisibleGnb: Boolean get() = false

    /**
     * Every back press publishes REQUEST_STORE_NEW_PRODUCT with isResult true and the seller id,
     * which is null when no product or seller is loaded, even when the press only closes the
     * expected-price panel.
     */
    override fun onBackPressed(): Boolean {
        val sellerId = viewModel.product.value?.seller?.id

        setFragmentResult(
            "REQUEST_STORE_NEW_PRODUCT",
            bundleOf(
                "isResult" to true,
                "SELLER_ID" to sellerId,
            )
        )

        // An open expected-sale-price panel is closed and false is returned without calling super.
        if (binding.expectSalePriceLayout.visibility == View.VISIBLE) {
            binding.expectSalePriceLayout.visibility = View.GONE
            return false
        }

        return super.onBackPressed()
    }

    /**
     * Always returns false.
     */
    override fun onBackArrow(): Boolean = false

    companion object {
        /** The companion's landing builders, as app links name them. */
        val launcher: Companion
            get() = this

        fun logEvent(fragment: ProductFragment2, productId: String, source: String, medium: String) {
            val json = JSONObject()
            json.put("", source)
            json.put("", medium)
            json.put("", productId)
        }

        /**
         * Copies the builder's referral fields into the argument bundle under the keys onCreate,
         * the view model factory and printTracker read, then leaves to toNavigationAction the
         * choice of whether to navigate. Nullable Int fields become -1 when null, so a missing
         * referral6 is written as -1.
         */
        fun newProductAction(
            amplitudeProductReferralBuilder: AmplitudeProductReferralBuilder,
            position: Int = 0,
            viewType: ProductViewModel.ViewType? = null,
            isNeedToMoveToCoupon: Boolean? = false,
            searchWord: String? = null,
        ): NavigationAction? {
            val args = BundleBuilder()
            val bundle = args.bundle
            bundle.putString("productId", amplitudeProductReferralBuilder.productId)
            args.putSerializable("typeView", viewType)
            bundle.putInt("position", position)
            // A null isNeedToMoveToCoupon is stored as false.
            bundle.putBoolean("isNeedToMoveToCoupon", isNeedToMoveToCoupon ?: false)
            args.putParcelable("productFilter", amplitudeProductReferralBuilder.productFilter)
            args.putParcelable("beforeTrackerType", amplitudeProductReferralBuilder.beforeTrackerType)
            bundle.putString("referral2", amplitudeProductReferralBuilder.referral2)
            bundle.putString("referral3", amplitudeProductReferralBuilder.referral3)
            bundle.putString("referral5", amplitudeProductReferralBuilder.referral5)
            bundle.putInt("referral6", amplitudeProductReferralBuilder.referral6 ?: -1)
            bundle.putInt("productIndex", amplitudeProductReferralBuilder.productIndex)
            bundle.putString("qaStatus", amplitudeProductReferralBuilder.qaStatus)
            bundle.putInt("zoningNumber", amplitudeProductReferralBuilder.zoningNumber ?: -1)
            bundle.putString("searchWord", searchWord)
            bundle.putString("eventId", amplitudeProductReferralBuilder.eventId)
            // Returns null when toNavigationAction finds no usable productId.
            return toNavigationAction(args)
        }

        /**
         * Opens on position 0 with no view type.
         */
        fun forProductId(productId: String): NavigationAction? =
            forProductWithType(productId, 0, null)

        /**
         * Only beforeTrackerType, referral2 and referral5 are set on the builder; position stays 0
         * and viewType null.
         */
        fun forReferral(
            productId: String,
            beforeTrackerType: NavItem?,
            referral2: String? = null,
            referral5: String? = null,
            isNeedToMoveToCoupon: Boolean? = null,
        ): NavigationAction? {
            val builder = AmplitudeProductReferralBuilder(productId)
            builder.beforeTrackerType = beforeTrackerType
            builder.referral2 = referral2
            builder.referral5 = referral5
            // A null isNeedToMoveToCoupon is passed through and stored as false by
            // newProductAction.
            return newProductAction(builder, isNeedToMoveToCoupon = isNeedToMoveToCoupon)
        }

        // 상품 id 가 비어 있으면 이동하지 않는다
        fun toNavigationAction(args: BundleBuilder): NavigationAction? {
            // Example: a missing productId key returns null, and "  " trims to "" and also returns
            // null, while "123" builds the action.
            val bundle = args.bundle
            if (bundle.containsKey("productId")) {
                val productId = bundle.getString("productId")
                if (!(productId?.trim()).equals("", false)) {
                    // Not single-top, so opening a product from a product page stacks a new
                    // instance. It fades in on enter and fades out on exit and pop exit, with 0
                    // meaning no pop-enter animation.
                    val navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(false)
                        .setRestoreState(false)
                        .setPopUpTo(-1, false, false)
                        .setEnterAnim(R.anim.fade_in)
                        .setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(0)
                        .setPopExitAnim(R.anim.fade_out)
                        .build()
                    return NavigationAction(R.id.action_global_productFragment2, args, navOptions)
                }
            }
            return null
        }

        /**
         * Opens on the given tab position with the given view type, and no referral fields beyond
         * productId.
         */
        fun forProductWithType(
            productId: String,
            position: Int,
            viewType: ProductViewModel.ViewType?,
        ): NavigationAction? =
            newProductAction(AmplitudeProductReferralBuilder(productId), position, viewType)

        /**
         * App-link and landing entries: the page opens on the tab at position, and a QA_WRITE
         * section opens QA writing once the product has loaded.
         */
        fun forProductWithType(
            productId: String,
            position: Int,
            section: ProductViewModel.ProductSection,
        ): NavigationAction? =
            newProductAction(AmplitudeProductReferralBuilder(productId), position)?.also {
                // also runs only on a non-null action, so the section is added only when
                // navigation was built; onCreate compares it with QA_WRITE.
                it.args?.bundle?.putSerializable("productSection", section)
            }
    }
}
