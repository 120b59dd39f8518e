package kr.co.quavorix.brandi_app.app.page.order_frag

import android.os.Bundle
import app.dialog.OrderDialogCallback
import app.dialog.ResultHandler1
import app.dialog.filter.DelegatingFunction
import app.dialog.filter.OrderControllerFunction
import app.epoxy.AgreementItem
import app.epoxy.CashReceiptData
import app.epoxy.ConsentViewModel
import app.epoxy.OrderAgreeEpoxyItem
import app.epoxy.OrderDeliveryEpoxyItem
import app.epoxy.OrderDiscountEpoxyItem
import app.epoxy.OrderFormModel
import app.epoxy.OrderPaymentFastPayCashReceiptEpoxyItem
import app.epoxy.OrderPaymentTypeEpoxyItem
import app.epoxy.OrderPersonalClearanceCodeItem
import app.epoxy.OrderProductEpoxyItem
import app.epoxy.OrderProductTitleEpoxyItem
import app.epoxy.OrderFinalEpoxyItem
import app.epoxy.OrdererEpoxyItem
import app.epoxy.PointUsageModel
import app.model.NoItemHolderData
import app.model.Result
import app.order2.OrderControllerDetailFunction
import app.order2.OrderControllerDoubleFunction
import app.order2.OrderControllerFunction1
import app.order2.OrderControllerFunction2
import app.order2.OrderControllerSupplier
import app.order2.OrderControllerTripleFunction
import app.order2.calculateDiscount
import app.bookmark.ui3.ActionReducer
import brandi.response.DeliveryBeans
import brandi.response.OrdersCouponsData
import brandi.response.PointData
import brandi.response.CouponModels.Coupon
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import kr.co.fenlerex.core.base.BasePagedEpoxyController

/**
 * Builds the order sheet on a 6-column grid from the view model's sheet: orderer, delivery address and
 * requests, recipient's personal customs code, the ordered products' title, points, payment methods, cash receipt, the prices and agreements. Every
 * row spans the full width.
 */
class OrderController(
    private val mvsWrapper: OrderViewModel,
    private val headerManager: Any?,
    private val virtualBank: String,
    private val showSmsErrorDialogFunction: (String) -> Unit,
    private val clickOrderRequest: () -> Unit,
    private val closeKeyboard: () -> Unit,
    private val onOpenCouponDialog: (CartProduct) -> Unit,
) : BasePagedEpoxyController(mvsWrapper) {

    val viewModel: OrderViewModel = mvsWrapper

    override var noItemHolderData = NoItemHolderData()

    override val spanSize: Int = 6

    /** Kept on the controller, so what was typed survives a model rebuild. */
    private val ordererCache = OrderFormModel.ItemCache()
    private val pointCache = PointUsageModel.ItemCache()
    private val agreementCache = AgreementItem.ItemCache()

    private var isOrdererExpanded = true
    private var isProductExpanded = false

    /** The latest point figures and the maximum coupon discount the sheet can get. */
    private var pointData: PointData? = null
    private var maxCouponsData: OrdersCouponsData.DataBean? = null
    private var usePoint = 0.0

    /** The coupon picked for each order product, as the coupon view model holds the picks. */
    private var couponPicks: HashMap<CartProduct, Coupon?> = hashMapOf()

    /** Keeps the coupon picks and builds the rows again with them. */
    @Suppress("UNCHECKED_CAST")
    fun setUseCouponMap(map: HashMap<*, *>) {
        couponPicks = map as HashMap<CartProduct, Coupon?>
        requestModelBuild()
    }

    /** The fast pay installment picked in the installment sheet. */
    private var installmentPosition = 0

    /** Callbacks the bound items register, so checkout results reach the field that failed. */
    private var ordererCallback: EpoxyItemCallback? = null
    private var personalClearanceCallback: EpoxyItemCallback? = null
    private var cashReceiptCallback: CashReceiptCallback? = null

    /** Results the bound orderer and recipient items act on. */
    interface EpoxyItemCallback {
        fun onOrdererSmsResult(result: OrderViewModel.OrdererSmsResult)

        fun onEmptyCheckOutResult(code: OrderViewModel.ClearanceCode)
    }

    /** Restores a saved cash receipt into the bound cash receipt item. */
    interface CashReceiptCallback {
        fun onCashReceiptAction(cashReceiptData: CashReceiptData)
    }

    /**
     * Written by the personal customs code item: the memo is always stored, but the list is
     * rebuilt only when the agreement state actually changes.
     */
    class DeliveryStateUpdater(
        val entity: DeliveryBeans.DataEntity,
        val controller: OrderController
    ) {
        fun updateSelection(state: OrderViewModel.AgreementState, memo: String) {
            entity.shipAddress?.requestMemo = memo
            if (controller.viewModel.agreementState != state) {
                controller.viewModel.agreementState = state
                controller.requestModelBuild()
            }
        }
    }

    override fun addModel() {
        val orderSheet = viewModel.orderSheet.value ?: return

        OrdererEpoxyItem().also {
            it.id("orderer")
            it.itemCache = ordererCache
            it.buttonVisible = viewModel.needsCertification()
            it.resourceProvider = ResultHandler1(2, this)
            it.listenerRegistrar = OrderControllerFunction(2, this)
            it.listener = OrderControllerDetailFunction(orderSheet, this)
            it.spanSizeOverride(OrderDialogCallback(this))
            if (isOrdererExpanded) add(it)
        }

        // The delivery row: the recipient and the address, whose "변경" opens the address list, and the
        // delivery requests of the sheet's kinds of delivery, whose row opens the request list or form.
        OrderDeliveryEpoxyItem().also {
            val shipAddress = orderSheet.shipAddress
            val products = orderSheet.cartGroups.flatMap { group -> group.products }.flatMap { store -> store.products }
            it.id("delivery")
            it.name = shipAddress?.name
            it.telephone = shipAddress?.telephone
            it.address1 = shipAddress?.address1
            it.address2 = shipAddress?.address2
            it.isNormalProductExist = products.any { product -> !product.isTodayDelivery }
            it.isDawnOrEvening = products.any { product -> product.isTodayDelivery }
            it.normalDeliveryRequest = shipAddress?.normalDeliveryInfo()?.first
            it.haruDeliveryRequest = shipAddress?.oneDayDeliveryInfo(true)?.first
            it.deliveryBenefitId = orderSheet.infoBean?.deliveryCode
            it.onClick = clickOrderRequest
            it.isInternationalShipping = orderSheet.isInternationalShipping
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }

        OrderPersonalClearanceCodeItem().also {
            it.id("recipient")
            it.options = orderSheet.deliveryOptions
            it.recipientName = orderSheet.shipAddress?.name ?: ""
            it.inputText = orderSheet.shipAddress?.customsCode ?: ""
            it.checked = orderSheet.shipAddress?.customsCodeAgreed ?: false
            it.fieldType = viewModel.agreementState
            it.orderListener = DeliveryStateUpdater(orderSheet, this)
            it.setupCallback = DelegatingFunction(2, this)
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }

        // The ordered products' title with their count; its arrow hands the expanded state before
        // the tap to setProductExpanded (ActionReducer kind 1), which opens or closes their rows.
        OrderProductTitleEpoxyItem().also {
            it.id("productTitle")
            it.count = orderSheet.cartGroups.flatMap { group -> group.products }.flatMap { store -> store.products }.size
            it.expanded = isProductExpanded
            it.listener = ActionReducer(1, this)
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }

        // The ordered products under the opened title, each with its store; a member's row shows the
        // coupon picked for it, and its coupon button opens the product's coupon sheet.
        if (isProductExpanded) {
            for (store in orderSheet.cartGroups.flatMap { group -> group.products }) {
                for (product in store.products) {
                    OrderProductEpoxyItem().also {
                        it.id("product", store.id, product.productId)
                        it.sellersBean = store
                        it.productsBean = product
                        it.optionMap = couponPicks
                        it.hideSelection = !viewModel.isLoggedIn()
                        it.onSelected = onOpenCouponDialog
                        it.spanSizeOverride { _, _, _ -> spanSize }
                        add(it)
                    }
                }
            }
        }

        if (viewModel.isLoggedIn()) {
            OrderDiscountEpoxyItem().also {
                it.id("point")
                it.enabled = pointData != null
                it.userPoint = pointData?.data?.point ?: 0
                it.appliedDiscount = usePoint
                it.usageCache = pointCache
                it.pointChangeListener = OrderControllerDoubleFunction(this)
                it.maxDiscount = maxCouponsData?.totalDiscountPrice ?: 0.0
                it.maxCouponClickListener = OrderControllerSupplier()
                it.spanSizeOverride { _, _, _ -> spanSize }
                add(it)
            }
        }

        for (flag in orderSheet.optionFlags) {
            if (flag.hidden) continue
            val payType = DeliveryBeans.DataEntity.PayMethod.entries.firstOrNull { it.code == flag.code } ?: continue
            OrderPaymentTypeEpoxyItem().also {
                it.id("payment", flag.code)
                it.paymentState = flag
                it.payType = payType
                // The tile of the method chosen on the sheet (DispatchLambda sets it) is highlighted.
                it.selected = orderSheet.payMethod == payType
                it.clickListener = app.delivery.ui.DispatchLambda(this)
                it.spanSizeOverride { _, _, _ -> spanSize }
                add(it)
            }
        }

        OrderPaymentFastPayCashReceiptEpoxyItem().also {
            it.id("cashReceipt")
            it.cashReceiptData = viewModel.cashReceipt
            it.enabled = viewModel.saveCashReceipt
            it.onAction = OrderControllerTripleFunction(this)
            it.controllerCallback = OrderControllerFunction1(this)
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }

        // The order's prices; the total is the sheet's payment amount less the points and the
        // coupons picked, as the pay button sends it (OrderPaymentTask).
        OrderFinalEpoxyItem().also {
            val priceInfo = orderSheet.priceInfo
            val couponDiscount = couponPicks.calculateDiscount()
            val pointDiscount = usePoint
            it.id("final")
            it.itemTotal = priceInfo?.productPrice?.toDoubleOrNull() ?: 0.0
            it.shippingFee = priceInfo?.deliveryFee?.toDoubleOrNull() ?: 0.0
            it.couponDiscount = couponDiscount
            it.pointDiscount = pointDiscount
            it.totalPayment = (priceInfo?.paymentAmount?.toDoubleOrNull() ?: 0.0) - pointDiscount - couponDiscount
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }

        OrderAgreeEpoxyItem().also {
            it.id("agreement")
            it.cache = agreementCache
            it.selectListener = OrderControllerFunction2(orderSheet)
            it.spanSizeOverride { _, _, _ -> spanSize }
            add(it)
        }
    }

    /**
     * Sends the failed check to the item that holds the field: orderer fields to the orderer
     * form, the recipient, request and personal customs code to the recipient item. The view
     * model's clearanceEvent lets the screen scroll to the section.
     */
    fun parseEmptyCheckOut(code: OrderViewModel.ClearanceCode) {
        when (code) {
            OrderViewModel.ClearanceCode.ORDER_NAME,
            OrderViewModel.ClearanceCode.ORDER_PHONE,
            OrderViewModel.ClearanceCode.ORDER_PHONE_WRONG,
            OrderViewModel.ClearanceCode.ORDER_PHONE_AUTH,
            OrderViewModel.ClearanceCode.ORDER_EMAIL,
            OrderViewModel.ClearanceCode.ORDER_EMAIL_FAIL -> {
                if (!isOrdererExpanded) {
                    isOrdererExpanded = true
                    requestModelBuild()
                }
                ordererCallback?.onEmptyCheckOutResult(code)
            }
            OrderViewModel.ClearanceCode.RECIPIENT_INFO_FAIL,
            OrderViewModel.ClearanceCode.RECIPIENT_REQUEST,
            OrderViewModel.ClearanceCode.PERSONAL_CLEARANCE_CODE -> {
                personalClearanceCallback?.onEmptyCheckOutResult(code)
            }
            else -> {}
        }
        viewModel.clearanceEvent.value = code
    }

    /** An empty cash receipt stops checkout at the payment section, where the receipt is typed. */
    fun parseEmptyCheckOut(type: OrderViewModel.CheckOutType) {
        when (type) {
            OrderViewModel.CheckOutType.CASH_RECEIPT -> parseEmptyCheckOut(OrderViewModel.ClearanceCode.PAYMENT_TYPE)
        }
    }

    fun parseOrdererCallback(result: OrderViewModel.OrdererSmsResult) {
        ordererCallback?.onOrdererSmsResult(result)
    }

    // The controller's errorData property has the setter setErrorData on the JVM.
    @JvmName("applyErrorData")
    fun setErrorData(error: Result.Error) {
        errorData = error
    }

    /**
     * A newly loaded sheet, handed on by the view model's orderSheet observer (so it is already
     * the view model's); a cash receipt kept from before is put back into its item.
     */
    fun setOrderTemporaryData(orderSheet: DeliveryBeans.DataEntity?) {
        errorData = null
        requestModelBuild()
        viewModel.cashReceipt?.let { cashReceiptCallback?.onCashReceiptAction(it) }
    }

    fun setPointData(pointData: PointData?) {
        this.pointData = pointData
        requestModelBuild()
    }

    fun setApiMaxCouponsData(maxCoupon: OrdersCouponsData.DataBean?) {
        maxCouponsData = maxCoupon
        requestModelBuild()
    }

    /** A certified phone: the id goes with the order and the SMS row closes. */
    fun setOrderCertificationId(certificationId: String?) {
        ordererCache.certificationId = certificationId
        requestModelBuild()
    }

    /** The title's arrow: expanded is the state before the tap, so the rows open or close. */
    fun setProductExpanded(expanded: Boolean) {
        isProductExpanded = !expanded
        requestModelBuild()
    }

    companion object {
        @JvmStatic
        fun spanSizeForDeliveryTitle(controller: OrderController, totalSpanCount: Int, position: Int, itemCount: Int): Int =
            controller.spanSize

        @JvmStatic
        fun spanSizeForProductToggle(controller: OrderController, totalSpanCount: Int, position: Int, itemCount: Int): Int =
            controller.spanSize

        @JvmStatic
        fun spanSizeForOrdererSection(controller: OrderController, totalSpanCount: Int, position: Int, itemCount: Int): Int =
            controller.spanSize

        @JvmStatic
        fun handleClearanceCode(controller: OrderController, code: OrderViewModel.ClearanceCode): Unit =
            controller.parseEmptyCheckOut(code)

        @JvmStatic
        fun setOrdererExpanded(controller: OrderController, expanded: Boolean) {
            controller.isOrdererExpanded = expanded
            controller.requestModelBuild()
        }

        @JvmStatic
        fun registerOrdererCallback(controller: OrderController, callback: EpoxyItemCallback) {
            controller.ordererCallback = callback
        }

        @JvmStatic
        fun registerPersonalClearanceCallback(controller: OrderController, callback: EpoxyItemCallback) {
            controller.personalClearanceCallback = callback
        }

        @JvmStatic
        fun setCashReceiptCallback(controller: OrderController, callback: CashReceiptCallback?) {
            controller.cashReceiptCallback = callback
        }

        /** Every keystroke of the cash receipt input: type, number and whether to keep it. */
        @JvmStatic
        fun updateFastPayCashReceipt(
            controller: OrderController,
            saveForNext: Boolean,
            type: CashReceiptData.ReceiptType?,
            number: String?,
        ) {
            controller.viewModel.saveCashReceipt = saveForNext
            controller.viewModel.cashReceipt = CashReceiptData(type, number)
        }

        @JvmStatic
        fun updatePointText(controller: OrderController, point: Double?) {
            controller.usePoint = point ?: 0.0
            controller.pointData?.data?.usePoint = point?.toString()
            controller.requestModelBuild()
        }

        /** The orderer form, once the phone is certified, is copied into the order. */
        @JvmStatic
        fun applyOrdererInfoToOrder(
            orderDetail: DeliveryBeans.DataEntity,
            controller: OrderController,
            cache: OrderFormModel.ItemCache,
        ) {
            controller.ordererCache.certificationId = cache.certificationId
            controller.viewModel.orderSheet.value = orderDetail.copy(
                ordererInfo = DeliveryBeans.DataEntity.OrdererInfo(
                    name = cache.name,
                    phone = cache.telephone,
                    email = cache.email,
                ).apply {
                    certificationId = cache.certificationId
                    phoneVerified = cache.isGoodPhoneNumber
                    serviceAgreement = orderDetail.ordererInfo?.serviceAgreement
                    privacyCollectionAgreement = orderDetail.ordererInfo?.privacyCollectionAgreement
                    privacyProvideAgreement = orderDetail.ordererInfo?.privacyProvideAgreement
                }
            )
        }

        @JvmStatic
        fun updatePaymentTypeFlags(
            orderDetail: DeliveryBeans.DataEntity,
            type: ConsentViewModel.ConsentType,
            checked: Boolean,
        ) {
            when (type) {
                ConsentViewModel.ConsentType.THIRD_PARTY -> orderDetail.isThirdPartyAgreed = checked
                ConsentViewModel.ConsentType.PRIVACY_COLLECT -> orderDetail.isPrivacyCollectAgreed = checked
                else -> {}
            }
            // The order request reads the consents from the orderer.
            orderDetail.ordererInfo?.run {
                when (type) {
                    ConsentViewModel.ConsentType.ALL -> {
                        serviceAgreement = checked
                        privacyCollectionAgreement = checked
                        privacyProvideAgreement = checked
                    }
                    ConsentViewModel.ConsentType.TERMS -> serviceAgreement = checked
                    ConsentViewModel.ConsentType.PRIVACY_COLLECT -> privacyCollectionAgreement = checked
                    ConsentViewModel.ConsentType.THIRD_PARTY -> privacyProvideAgreement = checked
                }
            }
        }

        @JvmStatic
        fun onCheckedChanged(controller: OrderController, checked: Boolean?) {
            controller.viewModel.saveCashReceipt = checked == true
            controller.requestModelBuild()
        }

        @JvmStatic
        fun onInstallmentMonthPicked(controller: OrderController, bundle: Bundle) {
            controller.installmentPosition = bundle.getInt("selectedPosition", 0)
            controller.requestModelBuild()
        }

        @JvmStatic
        fun resetPaymentWidget() {
        }

        @JvmStatic
        fun unitNoOp() {
        }
    }
}
