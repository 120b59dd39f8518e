/*
 * Defines a closed set of navigation requests and one way to dispatch them. Each request carries
 * the arguments its destination needs: objects for destinations without arguments, data classes
 * for those with arguments. Every subtype inherits the injected handler from the base class.
 * Calling navigate() on any instance passes the event itself to that handler's sendGlobalEvent, so
 * the handler chooses the destination by the event's concrete type and reads the arguments from
 * its properties.
 */
package app.navigation

import analytics.payback.NavItem
import app.bookmark.ui2.SelectionParam
import app.bundle.BundleWriter
import app.consent.QAWriteProductData
import app.filter.ProductFilter
import app.navigation2.NavigationEventHandler3
import app.obbenex.ObbeNexType
import brandi.response.BookMarkRoute
import brandi.response.DeliveryBeans
import brandi.response.DeliveryDetailUiState
import brandi.response.DeliveryListData
import brandi.response.OrdersCouponsData
import brandi.response.OrdersDetailConfirmData
import brandi.response.ProductPage
import brandi.response.RefundReasonData
import brandi.response.RefundResponseData
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import reviewfilter.ReviewCategoryFilterTypeItem

/**
 * Because the class is sealed, all of its subtypes are declared here, so a when over
 * NavigationEvent2 can be exhaustive without an else branch. Implementing KoinComponent is what
 * lets the field below call inject() without a constructor parameter.
 */
sealed class NavigationEvent2 : KoinComponent {

    /**
     * inject() only returns a Lazy, so the Koin lookup runs the first time value is read in
     * navigate(), not when an event is built. If no NavigationEventHandler3 is registered, the
     * failure shows up at dispatch. Each instance holds its own Lazy, and the singleton objects
     * keep theirs for as long as the process runs.
     */
    private val navigatorLazy: Lazy<NavigationEventHandler3> = inject()

    /** Opens the change-password page. */
    object GoToEmptyEventA : NavigationEvent2()

    /** Opens the bookmark trash. */
    object GoToEmptyEventB : NavigationEvent2()

    /** Opens the weather location edit page. */
    object GoToEmptyEventC : NavigationEvent2()

    /** Opens the page that links SNS accounts. */
    object GoToEmptyEventD : NavigationEvent2()

    /** Opens the notice list. */
    object GoToEmptyEventE : NavigationEvent2()

    data class GoToZenvaTraEvent(
        val type: SelectionParam,
    ) : NavigationEvent2()

    data class GoToCouponAvailableProductEvent(
        val couponId: String,
        val type: CouponAvailableProductFragment.ProductType?,
    ) : NavigationEvent2()

    data class GoToDeliveryDetailEvent(
        val orderId: String?,
        val gAuthKey: String?,
    ) : NavigationEvent2()

    data class GoToDeliveryModifyEvent(
        val deliveryAddressesData: GuestDeliveryAddressesDataTable,
        val isInternationalShipping: Boolean,
    ) : NavigationEvent2()

    data class GoToDeliveryModifyFragmentEvent(
        val deliveryBenefitId: String?,
        val isWritePageOpen: Boolean,
    ) : NavigationEvent2()

    data class GoToDeliverySearchEvent(
        val entryPoint: String?,
        val orderStateId: Int?,
    ) : NavigationEvent2()

    data class GoToDeliveryWriteFragmentEvent(
        val entryPath: String?,
        val isInternationalShipping: Boolean,
    ) : NavigationEvent2() {
        // The primary constructor has no defaults, so this overload supplies the argument-free
        // form. GoToDeliveryWriteFragmentEvent() equals GoToDeliveryWriteFragmentEvent(null,
        // false): no entry path and not international shipping.
        constructor() : this(null, false)
    }

    /**
     * The default makes a bare GoToDiscountEvent() count as a quick-menu click, so callers opening
     * the page any other way must pass false explicitly. GoToRestockEvent and GoToSoldOutEvent
     * follow the same rule.
     */
    data class GoToDiscountEvent(
        val isQuickMenuClicked: Boolean = true,
    ) : NavigationEvent2()

    data class GoToExchangeCompleteFragmentEvent(
        val refundResponseData: RefundResponseData,
        val orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
        val sellerEntity: BookMarkRoute.Seller?,
        val gAuthKey: String?,
    ) : NavigationEvent2()

    data class GoToExchangeRefundDetailEvent(
        val orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
        val sellerEntity: BookMarkRoute.Seller,
        val gAuthKey: String?,
    ) : NavigationEvent2()

    data class GoToExchangeRefundEvent(
        val orderDetailData: DeliveryDetailUiState.FieldStyle.FieldColors,
        val sellerEntity: BookMarkRoute.Seller,
        val reasonList: ArrayList<RefundReasonData>,
        val gAuthKey: String?,
    ) : NavigationEvent2()

    data class GoToLocationSearchEvent(
        val bundle: BundleWriter,
    ) : NavigationEvent2()

    /**
     * A plain class with hand-written equals, so any two instances compare equal and behave like a
     * singleton in comparisons, even though each call to the constructor creates a new object.
     */
    class GoToNavFragment : NavigationEvent2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GoToNavFragment
        }

        // navFragmentContainer is never set, so there is nothing to hash.
        override fun hashCode(): Int = 0

        /**
         * Returns fixed text, so every instance prints identically, consistent with equals
         * treating them all as one.
         */
        override fun toString(): String = "GoToNavFragment(navFragmentContainer=null)"
    }

    data class GoToNoticeDetailFragmentEvent(
        val noticeId: Int,
    ) : NavigationEvent2()

    data class GoToOrderCancelRequestEvent(
        val deliveryData: DeliveryListData.DataEntity?,
        val sellerEntity: BookMarkRoute.Seller?,
        val orderDetailsEntity: DeliveryDetailUiState.FieldStyle.FieldColors?,
        val gAuthKey: String?,
    ) : NavigationEvent2()

    /**
     * Data-class equality and hashCode use the lists' contents. If the list is mutated after the
     * event is built, the event's equality and hash change with it.
     */
    data class GoToOrderFromCartFragmentEvent(
        val productList: ArrayList<ProductPage.CartData.CartProductGroup.CartProduct>,
        val orderCouponData: OrdersCouponsData.DataBean?,
    ) : NavigationEvent2()

    data class GoToPersonalCustomsCodeAgreeTermFragmentEvent(
        val personalCustomsCodeAgreementTextList: ArrayList<DeliveryBeans.CustomsAgreementText>,
    ) : NavigationEvent2()

    data class GoToProductPhotoReviewImageEvent(
        val productId: String,
        val productName: String?,
        val photoCount: Int,
        val storeType: String?,
        val isCloth: Boolean,
    ) : NavigationEvent2()

    data class GoToPurchaseCompletedEvent(
        val ordersDetailConfirmData: OrdersDetailConfirmData.DataBean,
        val orderDetailsBean: DeliveryDetailUiState.FieldStyle.FieldColors,
        val sellerEntity: BookMarkRoute.Seller,
    ) : NavigationEvent2()

    data class GoToQAWriteEvent(
        val qaWriteProductData: QAWriteProductData
    ) : NavigationEvent2()

    /**
     * With no argument, the event records NavItem.WishPage as the page the user came from.
     */
    data class GoToRecentProductEvent(
        val beforeTrackerType: NavItem.WishPage = NavItem.WishPage,
    ) : NavigationEvent2()

    data class GoToRequestModifyEvent(
        val shipAddressBean: DeliveryBeans.DataEntity.ShipAddressBean,
        val infoBean: DeliveryBeans.DataEntity.InfoBean,
        val type: DeliveryRequestType,
    ) : NavigationEvent2()

    data class GoToRestockEvent(
        val isQuickMenuClicked: Boolean = true,
    ) : NavigationEvent2()

    data class GoToReviewListEvent(
        val productData: BookMarkRoute.OrderModelGroup,
        val productFilter: ProductFilter?,
        val reviewCategoryFilterTypeItem: ReviewCategoryFilterTypeItem?,
    ) : NavigationEvent2()

    data class GoToSearchResultEvent(
        val keyword: String,
        val inputMethod: String,
    ) : NavigationEvent2()

    /**
     * The star projection accepts a list of any element type, so code reading this property sees
     * the elements only as Any? and must check their types itself.
     */
    data class GoToSoldOutEditEvent(
        val productList: ArrayList<*>,
    ) : NavigationEvent2()

    data class GoToSoldOutEvent(
        val isQuickMenuClicked: Boolean = true,
    ) : NavigationEvent2()

    data class GoToStoreCouponEvent(
        val sellerId: String,
    ) : NavigationEvent2()

    data class GoToStoreInfoEvent(
        val seller: BookMarkRoute.Seller,
    ) : NavigationEvent2()

    data class GoToObbeNexEvent(
        val type: ObbeNexType
    ) : NavigationEvent2()

    /**
     * Hands this exact instance to the handler. For a data class, the handler therefore receives
     * the constructor values the caller set.
     */
    fun navigate() {
        navigatorLazy.value.sendGlobalEvent(this)
    }
}
