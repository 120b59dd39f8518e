/*
 * Drives the order sheet screen. A companion builds the route to it from a cart selection. The
 * fragment passes those arguments to OrderViewModel, loads the sheet and renders it through
 * OrderController's grid list. Unauthorized users are sent to identity verification instead,
 * carrying the same cart data. onCreate copies the arguments into the view model before initialize
 * and subscribes to the view model events, each forwarded to a handler, while onViewCreated wires
 * the list, the pay button and the max-coupon toggle. Coupon state lives in
 * OrderCouponSubViewModel, and API failures arrive as an error and API-name pair that handleError
 * turns into snackbars, dialogs or navigation.
 */
package kr.co.quavorix.brandi_app.app.page.order_frag

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.model.Result
import app.data.CashReceiptData
import app.data.DatabaseRepository
import app.compose.filter.FragmentResultHandler
import com.brandicorp.brandi3.R
import app.page.best.CloseEventObserver
import app.page.best.MultiActionHandler
import app.page.best.OrderEventObserver
import app.page.best.PrePaymentObserver
import app.compose.BundleValueProvider
import app.compose.CouponEventObserver
import app.consent.LazyActionProvider
import app.consent.OrderResultCallback
import app.util.setFragmentResultListener
import app.util.showFragmentSnackbar
import cart.OrderEventHandler as CustomsCodeDialogs
import app.page.best.OrderEventHandler as DeliveryEventHandler
import app.callbacks3.SwitchedActionFunction
import app.ui.extension.clickWithLifecycle
import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import app.proto.OrderTracker
import kotlin.ranges.IntRange

import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import kr.co.quavorix.brandi_app.databinding.ActivityOrderBinding
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

import app.coupon3.CouponBottomSheetFragment
import app.coupon3.SelectCouponResultListener
import app.page.review.DispatchLambda
import app.page.review.FastPayObserver
import app.page.review.FragmentCallback
import app.page.review.OrderCouponLambda
import app.page.review.OrderFormCallback
import app.page.review.PaymentTypeObserver
import app.consent2.DialogBuilder
import app.epoxy.OrderPaymentTask
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.paymentcomplete.PaymentCompleteCallback
import app.ui.PriceFormatter
import app.ui.ScreenMetrics
import app.base2.BaseFragment
import app.base2.NavigationAction
import brandi.response.BookMarkRoute
import brandi.response.DeliveryBeans
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import app.bundle.BundleWriter
import cart.CartDispatchFunction
import app.order.compose.ResultBundleListener
import app.order2.CouponSelectionHandler
import app.order2.DeliveryResultListener
import app.order2.NavigatePaymentComplete
import app.order2.OrderCouponSubViewModel
import app.order2.OrderDeliveryObserver
import app.order2.OrderEventHandler
import app.order2.OrderFragmentClickListener
import app.order2.OrderResultHandler
import app.order2.OrderScrollListener
import app.order2.PayTypeProvider
import app.order2.RefreshResultHandler
import app.order2.isMultiCoupon
import util.DeepCopier

class OrderFragment : BaseFragment<ActivityOrderBinding, OrderViewModel>(R.layout.activity_order) {

    /**
     * Koin-backed companion: both managers are injected lazily on first use, so
     * createOrderNavigation can be called without a fragment instance existing.
     */
    companion object : KoinComponent {
        private val userManager: DatabaseRepository by inject()
        private val trackerManager: PaybackComponent by inject()

        /**
         * Builds the action that opens the order sheet for the given cart lines. An unauthorized
         * session gets the identity verification route instead, with cartBodyList, the tracker as
         * parentId, payMethod, options and dataEntity packed for it. Otherwise the carts are
         * flattened into comma-joined strings that the fragment's lazy argument fields read back.
         */
        fun createOrderNavigation(
            cartBodyList: CartBodyList,
            tracker: String,
            payMethod: DeliveryBeans.DataEntity.PayMethod?,
            dataEntity: BookMarkRoute.TimerState?,
            options: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>?,
        ): NavigationAction {
            if (userManager.getSession().getUserState() == CashReceiptData.UserState.UNAUTHORIZED) {
                val orderArgs = BundleWriter()
                orderArgs.putSerializable("enterType", IdentityVerificationFragment.ENTER_TYPE.ORDER_PRODUCT)
                orderArgs.putParcelable("cartBodyList", cartBodyList)
                orderArgs.bundle.putString("parentId", tracker)
                orderArgs.putSerializable("typePay", payMethod)
                orderArgs.putParcelableList("optionList", options)
                orderArgs.putParcelable("dataEntity", dataEntity)
                return NavigationAction(R.id.action_global_identityVerificationFragment, orderArgs)
            }

            trackerManager.pageTracker
            val orderArgs = BundleWriter()
            val bundle = orderArgs.bundle
            bundle.putString("orderType", "order-new")
            bundle.putString("trackerIds", tracker)
            var productIds: String? = null
            var quantities: String? = null
            var deliveryTypeCodes: String? = null
            // Joins the cart lines in order: the first line starts each string and later lines
            // append after a comma. For example, line A (qty 2, today delivery) and line B (qty 1,
            // normal) give productIds "A,B", quantities "2,1" and deliveryCode "today,normal".
            // With no carts, all three stay null and are stored as null.
            for (i in 0 until cartBodyList.carts.size) {
                if (productIds == null) {
                    productIds = cartBodyList.carts[i].product_id
                    // Concatenating with "" turns the numeric quantity into text so later lines
                    // can append to it.
                    quantities = "" + cartBodyList.carts[i].qty
                    deliveryTypeCodes =
                        if (cartBodyList.carts[i].is_today_delivery) {
                            "today"
                        } else {
                            "normal"
                        }
                } else {
                    productIds = productIds + "," + cartBodyList.carts[i].product_id
                    quantities = quantities + "," + cartBodyList.carts[i].qty
                    deliveryTypeCodes = deliveryTypeCodes + "," +
                        if (cartBodyList.carts[i].is_today_delivery) {
                            "today"
                        } else {
                            "normal"
                        }
                }
            }
            bundle.putString("productIds", productIds)
            // The same quantity string is written under both keys, and onCreate passes each one to
            // its own view model field.
            bundle.putString("productQtyForCoupon", quantities)
            bundle.putString("productQty", quantities)
            bundle.putString("deliveryCode", deliveryTypeCodes)
            // typePay is added here only when a method was chosen, whereas the unauthorized branch
            // writes it even when it is null.
            if (payMethod != null) {
                orderArgs.putSerializable("typePay", payMethod)
            }
            orderArgs.putParcelableList("optionList", options)
            orderArgs.putParcelable("dataEntity", dataEntity)
            // printTracker compares this value with ENTER_FROM_CART to decide which arguments must
            // be present, so this path always takes the dataEntity and optionList check.
            bundle.putString("fastPayEnterType", "ENTER_FROM_ORDER")
            return NavigationAction(R.id.action_global_orderFragment, orderArgs)
        }
    }

    override val bind: (View) -> ActivityOrderBinding = ActivityOrderBinding::bind

    override val viewModel: OrderViewModel by viewModel()

    /**
     * A second Koin view model, separate from viewModel, holding the max coupon, the current
     * coupon picks and coupon events.
     */
    val couponViewModel: OrderCouponSubViewModel by viewModel()

    /** The coupon view model, as the sheet's result and payment handlers name it. */
    val secondaryViewModel: OrderCouponSubViewModel get() = couponViewModel

    /** The coupon view model, as the result callbacks name it. */
    val sharedViewModel: OrderCouponSubViewModel get() = couponViewModel

    // The screen's arguments, each read once from the bundle createOrderNavigation (or the cart)
    // wrote; a missing bundle or key gives null.
    val trackerIds: String? by lazy { arguments?.getString("trackerIds") }
    val orderType: String? by lazy { arguments?.getString("orderType") }
    val productIds: String? by lazy { arguments?.getString("productIds") }
    val productQty: String? by lazy { arguments?.getString("productQty") }
    val productQtyForCoupon: String? by lazy { arguments?.getString("productQtyForCoupon") }
    val deliveryCode: String? by lazy { arguments?.getString("deliveryCode") }
    val cartItemIds: String? by lazy { arguments?.getString("cartItemIds") }
    val optionList: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>? by lazy {
        arguments?.getParcelableArrayList("optionList")
    }
    val dataEntity: BookMarkRoute.TimerState? by lazy { arguments?.getParcelable("dataEntity") }
    val fastPayEnterType: String? by lazy { arguments?.getString("fastPayEnterType") }
    /**
     * Lazy delegate whose initializer is the PayTypeProvider function object; onCreate reads it so
     * that the initializer runs during creation.
     */
    val typePay by lazy(PayTypeProvider(this))
    val paymentCompleteCallback = PaymentCompleteCallback(this, 1)
    /**
     * Built on first access by LazyActionProvider and cast to OrderController. It owns the list
     * adapter and model building and receives coupon, point, orderer and error updates from this
     * fragment.
     */
    val orderController: OrderController by lazy { LazyActionProvider(2, this).invoke() as OrderController }

    /**
     * True at creation and again after each onPause. printTracker clears it once it has run with a
     * loaded sheet, so that work happens at most once per pass.
     */
    private var shouldPrintTracker = true

    /**
     * 78 dp converted to pixels once, when the fragment instance is created.
     */
    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(78.0f)

    /**
     * One-button alert titled with the message. Confirming it clears the orderer SMS state through
     * parseOrdererCallback(Cleared).
     */
    fun showAlert(message: String) {
        DialogBuilder.LoginDialogEvents.show(
            this,
            DialogBuilder.ConfirmDialogParams(
                title = message,
                confirmText = "확인",
            ),
            { _ -> orderController.parseOrdererCallback(OrderViewModel.OrdererSmsResult.Cleared) },
        )
    }

    override val pageTrackerType: NavItem
        get() = NavItem.OrderPlace

    override val isVisibleGnb: Boolean
        get() = false

    /**
     * Handles two request codes. For 1993, a result of -1 (Activity.RESULT_OK) records the
     * max-coupon toggle's current on/off state and reloads the order. Any other result may load a
     * returned checkout and may hand PAYMENT_TYPE to parseEmptyCheckOut; the two are checked
     * independently, so one result can trigger both. For 9990, only an OK result refreshes the
     * payment methods. All other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1993) {
            if (requestCode == 9990 && resultCode == -1) {
                data?.getSerializableExtra("fastPayAddResultData")
                viewModel.refreshPaymentMethods()
                return
            }
        } else {
            if (resultCode == -1) {
                if (binding.ibtnMaxCouponToggle.isSelected) {
                    trackerManager.eventTracker.track(null, "toggle_on")
                } else {
                    trackerManager.eventTracker.track(null, "toggle_off")
                }
                viewModel.refreshOrder()
                return
            }
            // The extra is read a second time after the null check, and loadCheckout receives that
            // second read.
            if (data?.getStringExtra("checkoutId") != null) {
                val checkoutId = data.getStringExtra("checkoutId")
                viewModel.loadCheckout(checkoutId)
            }
            if (data != null && data.getBooleanExtra("isScrollToPaymentType", false)) {
                orderController.parseEmptyCheckOut(OrderViewModel.ClearanceCode.PAYMENT_TYPE)
            }
        }
    }

    override fun onBackArrow(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // Hides the keyboard before the base class handles the back press; when the fragment has
        // no activity, the hide is skipped.
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderViewModel = viewModel
        val orderTypeValue = orderType
        val productIdsValue = productIds
        val productQtyValue = productQty
        val productQtyForCouponValue = productQtyForCoupon
        // Reading the lazy property forces PayTypeProvider to run now rather than on first use
        // elsewhere.
        typePay
        orderViewModel.orderType = orderTypeValue
        orderViewModel.productIds = productIdsValue
        orderViewModel.productQty = productQtyValue
        orderViewModel.productQtyForCoupon = productQtyForCouponValue
        // The sheet loads once its arguments are in (the orders/temporary request reads them); a loaded sheet is kept.
        if (orderViewModel.orderSheet.value == null) orderViewModel.initialize()

        // These observers use the fragment itself as owner, so they are registered once per
        // instance here rather than once per view. LiveData delivers to them only while the
        // fragment is at least started.
        viewModel.orderEvent.observe(this, Observer(OrderEventObserver(3, this)))
        viewModel.orderSheet.observe(this, Observer { OrderFormCallback(this, 1).invoke(it) })
        viewModel.loadingEvent.observe(this, Observer { if (it) showProgress() else hideProgress() })
        viewModel.closeEvent.observe(this, Observer(CloseEventObserver(2, this)))
        viewModel.couponSheetEvent.observe(this, Observer { CartDispatchFunction(1, this).invoke(it) })
        viewModel.paymentTypeEvent.observe(this, Observer(PaymentTypeObserver(this, 2)))
        viewModel.fastPayEvent.observe(this, Observer(FastPayObserver(this, 1)))
        viewModel.addressEvent.observe(this, Observer { BundleValueProvider(2, this).invoke() })
        viewModel.errorEvent.observe(this, Observer { handleError(it) })
        couponViewModel.maxCoupon.observe(this, Observer { OrderCouponLambda(2, this).invoke(it) })
        // A new coupon selection first redraws the coupon banner, then hands the same map to the
        // controller.
        couponViewModel.selectedCoupons.observe(this, Observer { updateCouponUi(); orderController.setUseCouponMap(it) })
        couponViewModel.couponEvent.observe(this, Observer(CouponEventObserver(3, this)))
        viewModel.customsCodeEvent.observe(this, Observer { CustomsCodeDialogs(3, this).invoke(it) })
        viewModel.prePaymentEvent.observe(this, Observer(PrePaymentObserver(4, this)))
        viewModel.checkoutEvent.observe(this, Observer { FragmentCallback(2, this).invoke(it) })
        // A refresh raised on the host activity's view model reloads this sheet.
        activityViewModel.refreshEvent.observe(this, Observer { viewModel.refresh() })
        // An address picked on the address list or added from the sheet (DeliveryChangeList) and a delivery request
        // picked (ChangeDeliveryRequest) come back as the activity's page events; the sheet's handler takes them in.
        activityViewModel.viewState.observe(this, Observer { DeliveryEventHandler(5, this).invoke(it) })
        viewModel.deliveryEvent.observe(this, OrderDeliveryObserver(this))
        viewModel.pointLiveData.observe(this, Observer { orderController.setPointData(it) })
        viewModel.actionEvent.observe(this, Observer(MultiActionHandler(4, this)))
        viewModel.dispatchEvent.observe(this, Observer { DispatchLambda(3, this).invoke(it) })
        viewModel.resultEvent.observe(this, Observer(ResultBundleListener(1, this)))
        viewModel.paymentCompleteEvent.observe(this, Observer(NavigatePaymentComplete(this)))
        // The result of the personal customs code terms step arrives under this request key and
        // goes to OrderResultHandler.
        setFragmentResultListener("request_key_personal_customs_code_agree_term", OrderResultHandler(this))
    }

    override fun onPause() {
        // Re-arms the tracker so the next time the page is shown it can print again.
        shouldPrintTracker = true
        super.onPause()
    }

    /**
     * Requests a model build only when the adapter holds no models, so resuming with an existing
     * list leaves it as it is.
     */
    override fun onResumeRequestModelBuild() {
        if (orderController.adapter.copyOfModels.isEmpty()) {
            orderController.requestModelBuild()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val recyclerView = binding.includeRecyclerView.recyclerView
        // The span count comes from the controller and the span lookup from its adapter, so the
        // models decide how wide each row is in the grid.
        val manager = GridLayoutManager(recyclerView.context, orderController.spanSize)
        manager.spanSizeLookup = orderController.adapter.spanSizeLookup
        recyclerView.layoutManager = manager
        recyclerView.adapter = orderController.adapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Stores the list in the base class's recyclerView property so the base class can reach
        // it.
        this@OrderFragment.recyclerView = recyclerView
        recyclerView.setOnScrollChangeListener(OrderScrollListener(this))
        binding.tvPay.clickWithLifecycle(viewLifecycleOwner.lifecycleScope, OrderPaymentTask(1, this))
        binding.llAvailedCoupon.setOnClickListener(OrderFragmentClickListener())
        binding.ibtnMaxCouponToggle.clickWithLifecycle(
            viewLifecycleOwner.lifecycleScope,
            { SwitchedActionFunction(this, 1, binding).invoke() },
        )
        // Draws the banner from the coupon values already held, so a recreated view shows them
        // without waiting for a new emission.
        updateCouponUi()
    }

    /**
     * Runs only while armed and only once the sheet is loaded; if the sheet is missing, the flag
     * stays armed for a later call. From the cart, cartItemIds must be present; from any other
     * entry, both dataEntity and optionList must be present before OrderTracker is created.
     */
    override fun printTracker() {
        if (shouldPrintTracker) {
            val orderSheet = viewModel.orderSheet.value
            if (orderSheet != null) {
                val fastPayFlag = orderSheet.paymentTypeFlags.firstOrNull { it.code == "fastpay" }
                val isFastPayEnabled = fastPayFlag?.isEnabled
                if (!isGuest() &&
                    dataManager.orderSession.getPaymentMethod() == DeliveryBeans.DataEntity.PayMethod.FAST_PAY
                ) {
                    isFastPayEnabled == true
                }
                if (fastPayEnterType == "ENTER_FROM_CART") {
                    if (!arrayOf<Any?>(cartItemIds).contains(null)) {
                        OrderTracker()
                    }
                } else {
                    if (!arrayOf<Any?>(dataEntity, optionList).contains(null)) {
                        OrderTracker()
                    }
                }
                shouldPrintTracker = false
            }
        }
    }

    /** Shows the coupon discount again after the coupon picks changed. */
    fun refreshPrice() = updateCouponUi()

    /**
     * Shows the coupon banner only when the best discount is positive. The best discount is the
     * larger of maxDiscountPrice and discountPrice; for example, 5000 and 3000 give 5000. With no
     * max coupon yet the value is null, which hides the banner and shows the top line above the
     * pay button instead.
     */
    fun updateCouponUi() {
        val binding = binding
        val maxCoupon = couponViewModel.maxCoupon.value
        val maxDiscount: Double? =
            if (maxCoupon != null) {
                if (maxCoupon.maxDiscountPrice > maxCoupon.discountPrice) {
                    maxCoupon.maxDiscountPrice
                } else {
                    maxCoupon.discountPrice
                }
            } else {
                null
            }
        if (maxDiscount != null && maxDiscount > 0.0) {
            val maxPriceView = binding.tvMaxCouponSalePrice
            val selectedPriceView = binding.tvSelectedCouponSalePrice
            maxPriceView.text =
                Html.fromHtml(
                    "<font color=\"#FF202429\">최대 </font><font color=\"#FF203B\">" +
                        PriceFormatter.formatPrice(maxDiscount) +
                        " </font><font color=\"#FF202429\">쿠폰 할인이 가능해요!</font>",
                )
            // With several coupons, the discountPrice of every non-null entry is summed, so 2000,
            // null and 1500 give 3500. With one coupon, the first non-null entry counts. With no
            // selection map, the applied discount is 0.
            val selectedCoupons = couponViewModel.selectedCoupons.value
            val appliedDiscount: Double =
                if (selectedCoupons != null) {
                    if (isMultiCoupon(selectedCoupons)) {
                        var sum = 0.0
                        for (coupon in selectedCoupons.values) {
                            sum += coupon?.discountPrice ?: 0.0
                        }
                        sum
                    } else {
                        selectedCoupons.values.firstOrNull { it != null }?.discountPrice ?: 0.0
                    }
                } else {
                    0.0
                }
            // A zero applied discount hides the applied line instead of showing a minus amount of
            // nothing.
            if (appliedDiscount > 0.0) {
                selectedPriceView.visibility = View.VISIBLE
                selectedPriceView.text = "현재 적용된 쿠폰 할인 -" + PriceFormatter.formatPrice(appliedDiscount)
            } else {
                selectedPriceView.visibility = View.GONE
            }
            // The toggle reads as on once the applied discount reaches the best one. A best of
            // 5000 with 3500 applied leaves it off; 5000 applied turns it on.
            binding.ibtnMaxCouponToggle.isSelected = maxDiscount <= appliedDiscount
            binding.llAvailedCoupon.visibility = View.VISIBLE
            binding.viewTvPayTopLine.visibility = View.GONE
        } else {
            binding.llAvailedCoupon.visibility = View.GONE
            binding.viewTvPayTopLine.visibility = View.VISIBLE
        }
        // The pay area appears only after the order sheet has loaded, whatever the coupon state.
        binding.llPayButtonArea.visibility = if (viewModel.orderSheet.value != null) View.VISIBLE else View.GONE
    }

    // Shows the failure of an API call, picked by the API name in the pair.
    fun handleError(pair: Pair<Result.Error, String>?) {
        // A null pair shows nothing, and API names that match none of the branches below are
        // ignored.
        if (pair != null) {
            val error = pair.first
            val apiName = pair.second
            // The API name is compared by equality with the view model's names, so each failing
            // call picks its own branch.
            when (apiName) {
                viewModel.getSmsCertify -> {
                    this.showFragmentSnackbar(error.getMessage())
                }
                viewModel.getSmsCertifyPhoneNumberCertCode -> {
                    // Code 4008 gets the one-button alert, which also clears the SMS state. Code
                    // 400 gets a fixed snackbar, and any other code shows the server message.
                    when (error.code) {
                        "4008" -> {
                            showAlert("인증번호가 올바르지 않습니다.\n다시 입력해 주세요.")
                        }
                        "400" -> {
                            this.showFragmentSnackbar("인증번호가 유효하지 않습니다.")
                        }
                        else -> {
                            this.showFragmentSnackbar(error.getMessage())
                        }
                    }
                }
                viewModel.getOrdersTemporary,
                couponViewModel.requestGetOrdersCoupons,
                -> {
                    // Codes 2001 to 3999 show the message and leave the screen. Anything else,
                    // including a missing or non-numeric code, is passed to setErrorData. For
                    // example, "3005" leaves, while "500" stays on the screen and goes to the
                    // controller.
                    val validCodeRange = IntRange(2001, 3999)
                    val code = error.code?.toIntOrNull()
                    if (code != null && code in validCodeRange) {
                        this.showFragmentSnackbar(error.getMessage())
                        activity?.onBackPressed()
                    } else {
                        orderController.setErrorData(error)
                    }
                }
                viewModel.getPoint -> {
                    this.showFragmentSnackbar("포인트 조회를 실패하였습니다.\n" + error.getMessage())
                }
                // A meta that is not a number makes toInt throw. The catch then shows the
                // error message as a snackbar.
                viewModel.postCheckout -> {
                    try {
                        val code = error.code?.toInt()
                        // Checked before the specific codes: any code from 2001 to 2999, such as
                        // 2500, shows the message with a confirm that runs RefreshResultHandler,
                        // then returns.
                        if (code != null && code in IntRange(2001, 2999)) {
                            showConfirmDialog(error.getMessage(), "확인", RefreshResultHandler(this))
                            return
                        }
                        // A null code falls through to the else branch and shows the server
                        // message.
                        when (code) {
                            3001, 6003, 7008 -> {
                                showConfirmDialog(error.getMessage(), "확인", OrderEventHandler(pair, this))
                            }
                            3017 -> {
                                showConfirmDialog(
                                    "선택하신 배송 서비스가 마감되었습니다\n다시 한번 확인해주세요",
                                    "확인",
                                    RefreshResultHandler(this),
                                )
                            }
                            3020 -> {
                                DialogBuilder.LoginDialogEvents.show(
                                    this,
                                    DialogBuilder.ConfirmDialogParams(
                                        title = "",
                                        message = requireContext().getString(R.string.order_personal_customs_must_change_address_title),
                                        description = requireContext().getString(R.string.order_personal_customs_must_change_address_contents),
                                        confirmText = "수정하기",
                                    ),
                                    DeliveryResultListener(this),
                                )
                            }
                            // Confirming leaves the screen through the activity's back handling.
                            3023 -> {
                                showConfirmDialog(
                                    "상품의 해외배송 여부가 변경되어\n주문을 다시 진행해야 합니다.",
                                    "확인",
                                    { _ -> activity?.onBackPressed() },
                                )
                            }
                            3027 -> {
                                showConfirmDialog(
                                    "장바구니 쿠폰의 최소주문금액을 만족하지 않습니다. 다시 확인해주세요",
                                    "확인",
                                    { bundle -> FragmentResultHandler(4, this).invoke(bundle) },
                                )
                            }
                            3028 -> {
                                showConfirmDialog(
                                    "결제 수단 오류로 주문이 어려워요.\n잠시 후 시도해 주세요.",
                                    "확인",
                                    OrderResultCallback(this),
                                )
                            }
                            3031 -> {
                                // Falls back to 0 when the sheet or its info is missing.
                                // Confirming resets the point text to 0.0 through the controller's
                                // static helper.
                                val minPoint = viewModel.orderSheet.value?.infoBean?.minUsePoint ?: 0
                                showConfirmDialog(
                                    "최소 보유 포인트가 " + PriceFormatter.formatNumber(minPoint) +
                                        "원 이상인 경우에만 사용 가능해요.",
                                    "확인",
                                    { _ -> OrderController.updatePointText(orderController, 0.0) },
                                )
                            }
                            else -> {
                                this.showFragmentSnackbar(error.getMessage())
                            }
                        }
                    } catch (ex: Exception) {
                        this.showFragmentSnackbar(error.getMessage())
                    }
                }
            }
        }
    }

    /**
     * Shared confirm dialog built with isCancel false; onConfirm receives the result bundle the
     * dialog returns.
     */
    fun showConfirmDialog(
        message: String?,
        confirmTitle: String?,
        onConfirm: (Bundle) -> Unit,
    ) {
        DialogBuilder.LoginDialogEvents.show(
            this,
            DialogBuilder.ConfirmDialogParams(
                title = message,
                confirmText = confirmTitle,
                isCancel = false,
            ),
            onConfirm,
        )
    }

    /**
     * Opens the delivery request screens only when the sheet has a non-empty address; a missing
     * sheet counts as empty. Both the address and info beans must then be present, or nothing
     * happens. With a request list, the list screen opens; when hasRequestList is false or
     * unknown, the editor opens in NORMAL mode.
     */
    fun moveToDeliveryRequest() {
        val orderSheet = viewModel.orderSheet.value
        val hasRequestList = orderSheet?.hasRequestList()
        if (!orderSheet?.shipAddressBean?.address.isNullOrEmpty()) {
            val shipAddressBean = orderSheet?.shipAddressBean
            val infoBean = orderSheet?.infoBean
            if (!arrayOf<Any?>(shipAddressBean, infoBean).contains(null)) {
                if (hasRequestList == true) {
                    val args = BundleWriter()
                    // The null check above means these !! operators never see null.
                    args.putParcelable("shipAddressBean", shipAddressBean!!)
                    args.putParcelable("infoBean", infoBean!!)
                    pushFragment(NavigationAction(R.id.action_global_requestListFragment, args))
                } else {
                    val type = RequestModifyFragment.DeliveryRequestType.NORMAL
                    val args = BundleWriter()
                    args.putParcelable("shipAddressBean", shipAddressBean!!)
                    args.putParcelable("infoBean", infoBean!!)
                    args.putSerializable("type", type)
                    pushFragment(NavigationAction(R.id.action_global_requestModifyFragment, args))
                }
            }
        } else {
            DialogBuilder.LoginDialogEvents.show(
                this,
                DialogBuilder.ConfirmDialogParams(
                    title = "앗, 배송지 정보를 먼저 등록해주세요",
                    confirmText = "확인",
                    cancelText = "취소",
                ),
                { bundle ->
                    if (bundle.getBoolean("isResult", false)) {
                        pushFragment(
                            DeliveryWriteFragment.toAddAction(
                                DeliveryWriteFragment.Type.ADD_DEFAULT,
                                null,
                                orderSheet?.isInternational ?: false,
                            ),
                        )
                    }
                },
            )
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    fun requestHideKeyboard() {
        activity?.hideKeyboard()
    }

    /** The list header helper the order controller is built with; the order sheet has none. */
    val headerManager: Any? = null

    /** A failed SMS certification step, shown as a one-button alert. */
    fun showSmsErrorDialog(message: String) = showAlert(message)

    /** The delivery request row: opens the request list or the request editor. */
    fun clickOrderRequest() = moveToDeliveryRequest()

    /**
     * Same as requestHideKeyboard.
     */
    fun closeKeyboard() = requestHideKeyboard()

    /** The controller's coupon action: a product row's coupon button opens that product's coupon sheet. */
    fun onOpenCouponDialog(product: CartProduct) = showProductCouponSheet(product)

    /**
     * Needs the current coupon selection; before it has loaded, the tap does nothing. The sheet
     * receives what DeepCopier.copy returns for the product and the selection map, opens below
     * full height and reports back under key "e".
     */
    fun showProductCouponSheet(product: CartProduct) {
        val selectedCoupons = couponViewModel.selectedCoupons.value
        if (selectedCoupons != null) {
            val selectionHandler = CouponSelectionHandler(this)
            val couponSheet = CouponBottomSheetFragment()
            val copier = DeepCopier()
            val bundle = Bundle()
            // The request key "e" must match both the sheet tag and the key passed to
            // setFragmentResultListener, or the selection result is never delivered.
            bundle.putString("requestKey", "e")
            bundle.putBoolean("isFullHeight", false)
            bundle.putParcelable("productsBean", copier.copy(product))
            bundle.putSerializable("useCouponMap", copier.copy(selectedCoupons))
            couponSheet.arguments = bundle
            val childManager = childFragmentManager
            couponSheet.show(childManager, "e")
            // The listener sits on the child manager with this fragment as lifecycle owner.
            // SelectCouponResultListener gets the selection handler and the tapped product, so the
            // returned selection is tied to that product.
            childManager.setFragmentResultListener("e", this, SelectCouponResultListener(selectionHandler, product))
        }
    }
}
