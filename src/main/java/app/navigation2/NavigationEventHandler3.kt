/*
 * Turns each NavigationEvent2 it receives into a screen change on the given activity. Most
 * branches fill a BundleWriter with keys that the target screen reads and call the activity's
 * NavController with a global action id. A few branches wrap the target in a NavigationAction, or
 * get one from a fragment's companion, and hand it to activity.onEvent instead. The cart-order
 * branch builds comma-separated id and quantity strings. It then reads the user state from the
 * injected DatabaseRepository to choose between identity verification and the order screen. Apart
 * from that repository, no state is kept between calls.
 */
package app.navigation2

import android.os.Bundle


import com.brandicorp.brandi3.R

import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

import app.data.CashReceiptData
import app.data.DatabaseRepository
import org.koin.core.component.inject
import android.os.Parcelable
import app.navigation.NavigationEvent2
import app.base2.BaseActivity
import app.base2.NavigationAction
import app.bundle.BundleWriter
import analytics.payback.NavItem
import app.util.text.StringHelper

/**
 * Extends AbsGlobalEventHandler with an Any? type argument, yet handleEvent accepts only
 * NavigationEvent2 values at runtime.
 */
class NavigationEventHandler3(
    application: RootApplication,
) : AbsGlobalEventHandler<Any?>(application) {
    /**
     * Koin's inject is lazy, so the repository is resolved on first use, which happens only in the
     * cart-order branch.
     */
    private val userManager by inject<DatabaseRepository>()

    /**
     * Dispatches on the concrete NavigationEvent2 subtype. Every branch that navigates first
     * checks for a null activity, so a null activity makes the call a no-op. The hideKeyboard
     * calls are the exception; they use safe calls and are skipped on their own.
     */
    override fun handleEvent(activity: BaseActivity<*>?, eventSet: Any?) {
        // The cast is unchecked against the Any? parameter, so passing anything other than a
        // NavigationEvent2, including null, throws ClassCastException here.
        when (val event = eventSet as NavigationEvent2) {
            is NavigationEvent2.GoToEmptyEventE -> {
                if (activity != null) {
                    // NavController.navigate(resId, args, navOptions) receives no arguments and no
                    // options. If getNavController returns null, the event is silently dropped, as
                    // in every direct-navigate branch.
                    activity.getNavController()?.navigate(R.id.action_global_noticeListFragment, null, null)
                }
            }

            is NavigationEvent2.GoToNoticeDetailFragmentEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // Bundle keys are the contract with the destination fragment, so renaming a
                    // key here without changing the reader breaks that screen.
                    args.bundle.putInt("notice_id", event.noticeId)
                    activity.getNavController()?.navigate(R.id.action_global_noticeDetailFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToCouponAvailableProductEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("couponId", event.couponId)
                    // Enum-like or object values go through BundleWriter's putSerializable and
                    // putParcelable helpers, while primitives and strings are written straight to
                    // args.bundle.
                    args.putSerializable("type", event.type)
                    activity.getNavController()?.navigate(R.id.action_global_couponAvailableProductFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToDeliveryDetailEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("orderId", event.orderId)
                    // This screen reads the key "g_auth_key", whereas the order-cancel branch
                    // below writes "gAuthKey". Each key must stay as its own destination expects.
                    args.bundle.putString("g_auth_key", event.gAuthKey)
                    activity.getNavController()?.navigate(R.id.action_global_deliveryDetailFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToDeliveryModifyEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // Shares the delivery-write destination with GoToDeliveryWriteFragmentEvent.
                    // Here the type is fixed to MODIFY and isMustChange is forced to false, while
                    // the add branch sends ADD_DEFAULT plus an entry path instead of an address.
                    args.putSerializable("type", DeliveryWriteFragment.Type.MODIFY)
                    args.putParcelable("deliveryAddressesData", event.deliveryAddressesData)
                    args.bundle.putBoolean("isInternationalShipping", event.isInternationalShipping)
                    args.bundle.putBoolean("isMustChange", false)
                    activity.getNavController()?.navigate(R.id.action_global_deliveryWriteFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToDeliveryModifyFragmentEvent -> {
                // The keyboard is hidden even when deliveryBenefitId is null and no navigation
                // follows.
                activity?.hideKeyboard()
                // Navigation happens only when deliveryBenefitId is non-null. The action itself is
                // built by DeliveryChangeListFragment.actionToDeliveryChangeList and then
                // dispatched through onEvent rather than the NavController.
                event.deliveryBenefitId?.let {
                    activity?.onEvent(
                        DeliveryChangeListFragment.actionToDeliveryChangeList(
                            it,
                            true,
                            event.isWritePageOpen
                        )
                    )
                }
            }

            is NavigationEvent2.GoToDeliverySearchEvent -> {
                // No null check is needed because of the safe call.
                // DeliveryListFragment.defaultAction builds the action from the entry point and
                // order state, and this handler only forwards it.
                activity?.onEvent(
                    DeliveryListFragment.defaultAction(
                        event.entryPoint,
                        event.orderStateId
                    )
                )
            }

            is NavigationEvent2.GoToDeliveryWriteFragmentEvent -> {
                // Runs before the activity null check, using a safe call.
                activity?.hideKeyboard()
                if (activity != null) {
                    val args = BundleWriter()
                    args.putSerializable("type", DeliveryWriteFragment.Type.ADD_DEFAULT)
                    args.bundle.putString("entryPath", event.entryPath)
                    args.bundle.putBoolean("isInternationalShipping", event.isInternationalShipping)
                    activity.getNavController()?.navigate(R.id.action_global_deliveryWriteFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToEmptyEventD -> {
                if (activity != null) {
                    activity.getNavController()?.navigate(R.id.action_global_linkSnsAccountFragment, null, null)
                }
            }

            is NavigationEvent2.GoToEmptyEventA -> {
                if (activity != null) {
                    // Unlike GoToEmptyEventE and GoToEmptyEventC, this sends an empty Bundle
                    // rather than null arguments.
                    activity.getNavController()?.navigate(R.id.action_global_changePasswordFragment, BundleWriter().bundle, null)
                }
            }

            is NavigationEvent2.GoToOrderCancelRequestEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putParcelable("dataEntity", event.deliveryData)
                    args.putParcelable("sellerEntity", event.sellerEntity)
                    args.putParcelable("orderDetailsEntity", event.orderDetailsEntity)
                    // This screen reads the key "gAuthKey", unlike the delivery-detail and
                    // exchange branches, which use "g_auth_key".
                    args.bundle.putString("gAuthKey", event.gAuthKey)
                    activity.getNavController()?.navigate(R.id.action_global_orderCancelSelectFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToProductPhotoReviewImageEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("productId", event.productId)
                    args.bundle.putString("productName", event.productName)
                    args.bundle.putString("storeType", event.storeType)
                    args.bundle.putInt("photoCount", event.photoCount)
                    args.bundle.putBoolean("isCloth", event.isCloth)
                    activity.getNavController()?.navigate(R.id.action_global_productPhotoReviewImagesFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToPurchaseCompletedEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // Three parcelables are passed under the names the purchase-completed screen
                    // reads; nothing else goes into the bundle.
                    args.putParcelable("ordersDetailConfirmData", event.ordersDetailConfirmData)
                    args.putParcelable("orderDetailsBean", event.orderDetailsBean)
                    args.putParcelable("sellerEntity", event.sellerEntity)
                    activity.getNavController()?.navigate(R.id.action_global_purchaseCompletedFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToRequestModifyEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putParcelable("shipAddressBean", event.shipAddressBean)
                    args.putParcelable("infoBean", event.infoBean)
                    args.putSerializable("type", event.type)
                    activity.getNavController()?.navigate(R.id.action_global_requestModifyFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToReviewListEvent -> {
                if (activity != null) {
                    val productData = event.productData
                    val args = BundleWriter()
                    args.bundle.putString("productId", productData.productId)
                    args.bundle.putString("productName", productData.productName)
                    // The safe-call chain yields null when the product has no seller or the seller
                    // has no store type, and putString stores that null.
                    args.bundle.putString("storeType", productData.seller?.storeType?.code)
                    args.putParcelable("productFilter", event.productFilter)
                    args.putParcelable("reviewCategoryFilterTypeItem", event.reviewCategoryFilterTypeItem)
                    activity.getNavController()?.navigate(R.id.action_global_reviewListFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToSearchResultEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("query", event.keyword)
                    // When pageTrackerOf finds no tracker for the current page, NavItem.HomeRoot
                    // is recorded as the previous page.
                    args.putParcelable(
                        "lastTrackerType",
                        pageTrackerOf(activity) ?: NavItem.HomeRoot
                    )
                    args.bundle.putString("inputMethod", event.inputMethod)
                    // This is one of the few direct navigations that passes
                    // NavigationAction.defaultOptions instead of null nav options.
                    activity.getNavController()?.navigate(
                        R.id.action_global_searchResultFragment,
                        args.bundle,
                        NavigationAction.defaultOptions
                    )
                }
            }

            is NavigationEvent2.GoToStoreInfoEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putParcelable("seller", event.seller)
                    activity.getNavController()?.navigate(R.id.action_global_storeInfoFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToStoreCouponEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("sellerId", event.sellerId)
                    activity.getNavController()?.navigate(R.id.action_global_storeCouponFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToQAWriteEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putParcelable("product_data", event.qaWriteProductData)
                    activity.getNavController()?.navigate(R.id.action_global_QAWriteFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToSoldOutEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putBoolean("IS_QUICK_MENU_CLICKED", event.isQuickMenuClicked)
                    activity.getNavController()?.navigate(R.id.action_global_soldOutFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToSoldOutEditEvent -> {
                if (activity != null) {
                    @Suppress("UNCHECKED_CAST")
                    val productList = ArrayList(event.productList as List<Parcelable>)
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("PRODUCT_LIST", productList)
                    // The prepared Bundle is wrapped in a BundleWriter and sent through onEvent
                    // with default options, rather than navigated directly.
                    activity.onEvent(
                        NavigationAction(
                            R.id.action_global_soldOutEditFragment,
                            BundleWriter(bundle),
                            NavigationAction.defaultOptions
                        )
                    )
                }
            }

            is NavigationEvent2.GoToObbeNexEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putSerializable("TYPE", event.type)
                    // Writes the SELLER_ID key with an explicit null value, so the key is present
                    // in the bundle but empty.
                    args.bundle.putString("SELLER_ID", null)
                    activity.getNavController()?.navigate(R.id.action_global_obbeNexFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToDiscountEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putBoolean("IS_QUICK_MENU_CLICKED", event.isQuickMenuClicked)
                    activity.getNavController()?.navigate(R.id.action_global_discountFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToRestockEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putBoolean("IS_QUICK_MENU_CLICKED", event.isQuickMenuClicked)
                    activity.getNavController()?.navigate(R.id.action_global_restockFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToRecentProductEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // The caller's tracker type is forwarded so the recent-products screen knows
                    // which page opened it.
                    args.putParcelable("beforeTrackerType", event.beforeTrackerType)
                    activity.getNavController()?.navigate(R.id.action_global_recentViewedProductComposeFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToZenvaTraEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putSerializable("type", event.type)
                    activity.getNavController()?.navigate(R.id.action_global_zenvaTraFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToEmptyEventB -> {
                if (activity != null) {
                    // Passes the fresh Bundle's contents, which are empty, just as GoToEmptyEventA
                    // does.
                    activity.getNavController()?.navigate(R.id.action_global_trashFragment, BundleWriter(Bundle()).bundle, null)
                }
            }

            is NavigationEvent2.GoToEmptyEventC -> {
                if (activity != null) {
                    activity.getNavController()?.navigate(R.id.action_global_weatherLocationEditFragment, null, null)
                }
            }

            is NavigationEvent2.GoToLocationSearchEvent -> {
                if (activity != null) {
                    // The event carries its own BundleWriter, and its bundle is passed through
                    // unchanged.
                    activity.getNavController()?.navigate(R.id.action_global_locationSearchFragment, event.bundle.bundle, null)
                }
            }

            is NavigationEvent2.GoToExchangeRefundEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.putParcelable("orderDetailData", event.orderDetailData)
                    args.putParcelable("sellerEntity", event.sellerEntity)
                    // The reason list is written with BundleWriter's list helper, alongside the
                    // order and seller parcelables.
                    args.putParcelableList("reasonList", event.reasonList)
                    args.bundle.putString("g_auth_key", event.gAuthKey)
                    activity.getNavController()?.navigate(R.id.action_global_exchangeRefundFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToExchangeCompleteFragmentEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // The keys are upper-case constants for this screen, while g_auth_key keeps
                    // the lower-case name used by the other exchange screens.
                    args.putParcelable("BUNDLE_REFUND_RESPONSE_DATA", event.refundResponseData)
                    args.putParcelable("BUNDLE_ORDER_DETAIL_DATA", event.orderDetailData)
                    args.putParcelable("BUNDLE_SELLER_ENTITY", event.sellerEntity)
                    args.bundle.putString("g_auth_key", event.gAuthKey)
                    activity.getNavController()?.navigate(R.id.action_global_exchangeCompleteFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToExchangeRefundDetailEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    args.bundle.putString("g_auth_key", event.gAuthKey)
                    args.putParcelable("orderDetailData", event.orderDetailData)
                    // The seller is stored under "sellerData" here, but under "sellerEntity" in
                    // the neighbouring exchange branches.
                    args.putParcelable("sellerData", event.sellerEntity)
                    activity.getNavController()?.navigate(R.id.action_global_exchangeRefundDetailFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToOrderFromCartFragmentEvent -> {
                if (activity != null) {
                    val productList = event.productList
                    // The coupon itself is not passed on; only whether one exists, for example
                    // true when orderCouponData is non-null.
                    val isAutoMappingCoupon = event.orderCouponData != null
                    // Converts each cart product into the simplified form that is later stored
                    // under "simpleList".
                    val cartItems = productList.map { it.toSimpleProduct() }

                    val args = BundleWriter()
                    args.bundle.putString("orderType", "cart")
                    args.bundle.putBoolean("isAutoMappingCoupon", isAutoMappingCoupon)

                    // Joins product ids, quantities and delivery codes of all cart products
                    val optionNames = ArrayList<String>()
                    // These accumulators start as null, so an empty product list leaves
                    // productIds, productQtyForCoupon and deliveryCode all null in the bundle.
                    var productQtyForCoupon: String? = null
                    var productIds: String? = null
                    var deliveryCode: String? = null
                    // For two products with quantities 2 and 3, the first pass sets
                    // productQtyForCoupon to "2" and the second appends ",3", giving "2,3". The
                    // ids and delivery codes grow in the same order.
                    for (product in productList) {
                        val productId = product.productId
                        var deliveryType = ""
                        // A null productIds marks the first product, which seeds all three strings
                        // instead of appending to them.
                        if (productIds == null) {
                            productQtyForCoupon = "" + product.quantity()
                            if (product.isTodayDelivery) {
                                deliveryType = ""
                            }
                            productIds = productId
                            deliveryCode = deliveryType
                        } else {
                            // Later products pass the running id list, a comma separator and the
                            // id to StringHelper.formatTemplate. A null productId is replaced by
                            // an empty string.
                            productIds = StringHelper.formatTemplate(productIds, ",", productId.orEmpty())
                            productQtyForCoupon = productQtyForCoupon + "," + product.quantity()
                            if (product.isTodayDelivery) {
                                deliveryType = ""
                            }
                            // The delivery codes are combined with an empty separator, unlike the
                            // comma used for ids and quantities.
                            deliveryCode = StringHelper.formatTemplate(deliveryCode, "", deliveryType)
                        }
                        // A null option name becomes an empty string, so the list holds exactly
                        // one entry per product.
                        optionNames.add(product.optionName ?: "")
                    }
                    // These strings keep product order, so the nth id lines up with the nth
                    // quantity.
                    args.bundle.putString("productQtyForCoupon", productQtyForCoupon)
                    args.bundle.putString("productIds", productIds)
                    args.bundle.putString("deliveryCode", deliveryCode)

                    // As in OrderFragment.createOrderNavigation, the order request reads the same
                    // quantities under its own key.
                    args.bundle.putString("productQty", productQtyForCoupon)
                    // The mapped list is copied into an ArrayList before it is written under
                    // "simpleList".
                    args.putParcelableList("simpleList", ArrayList(cartItems))
                    // A fixed marker tells the order flow that it was entered from the cart.
                    args.bundle.putString("fastPayEnterType", "ENTER_FROM_CART")

                    // An UNAUTHORIZED user state sends the prepared order arguments to identity
                    // verification; any other state opens the order screen directly with the same
                    // arguments.
                    val action = if (userManager.filterDataSource.getUserState() == CashReceiptData.UserState.UNAUTHORIZED) {
                        // enterType is added only on the verification path, so the order screen
                        // never receives this key from this branch.
                        args.putSerializable("enterType", IdentityVerificationFragment.ENTER_TYPE.ORDER_CART)
                        NavigationAction(R.id.action_global_identityVerificationFragment, args)
                    } else {
                        NavigationAction(R.id.action_global_orderFragment, args)
                    }
                    // Both outcomes are dispatched through onEvent as a NavigationAction with no
                    // explicit nav options.
                    activity.onEvent(action)
                }
            }

            is NavigationEvent2.GoToPersonalCustomsCodeAgreeTermFragmentEvent -> {
                if (activity != null) {
                    val args = BundleWriter()
                    // The agreement texts are written as a parcelable list under the key the
                    // customs-code terms screen reads.
                    args.putParcelableList(
                        "personalCustomsCodeAgreementTextList",
                        event.personalCustomsCodeAgreementTextList
                    )
                    activity.getNavController()?.navigate(R.id.action_global_personalCustomsCodeAgreeTermFragment, args.bundle, null)
                }
            }

            is NavigationEvent2.GoToNavFragment -> {
                // No navigation is performed for this event
            }
        }
    }
}
