/*
 * Fragment result callback for the option selection flow. When the bundle holds a `NavItem` under
 * "optionTrackerType", it prices each option held by the option view model. If a `CartBodyList` is
 * also present, it pushes the order screen with those options. Separately, when
 * "isVisibleLoginPopup" is true, it writes the current option selection into the fragment's
 * arguments and asks the activity view model to show the sign-in popup.
 */
package app.page.product_epoxy_frag

import android.os.Bundle
import android.os.Parcelable
import analytics.payback.NavItem
import logging.AppLogger
import brandi.response.BookMarkRoute
import brandi.response.DeliveryBeans
import brandi.response.toSummary
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

class OptionTrackerResultListener(
    private val fragment: ProductFragment2,
    private val model: BookMarkRoute.OrderModelGroup,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        var checkoutTypeNice: DeliveryBeans.DataEntity.PayMethod? = null
        var myModel: ArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>? = null
        // A missing key, or a parcelable that is not a `NavItem`, leaves `myModel` null, and no
        // order navigation happens.
        if (result.containsKey("optionTrackerType")) {
            val trackerType = result.getParcelable<Parcelable>("optionTrackerType") as? NavItem
            if (trackerType != null) {
                val optionsViewModel = fragment.optionViewModel
                val options = optionsViewModel.options
                myModel = ArrayList()
                val priceInfo = optionsViewModel.priceInfo
                // With no price info, `myModel` stays an empty list, so the `isNotEmpty` check
                // below blocks navigation.
                if (priceInfo != null) {
                    for (i in 0 until options.size) {
                        // Example: addPrice "3000", a time sale whose end (epoch seconds) is still
                        // ahead and timeSalePrice 15000 gives finalPrice 18000. After the end it
                        // uses salePrice instead. A null or non-numeric addPrice counts as 0.
                        val option: BookMarkRoute.OrderModelGroup.OrderItemData = options[i]
                        // The time-sale price applies only until the sale has ended
                        option.finalPrice = try {
                            (option.addPrice?.toIntOrNull() ?: 0) +
                                (if (priceInfo.isTimeSale && priceInfo.timeSaleEndTime - System.currentTimeMillis() / 1000 > 0L) priceInfo.timeSalePrice else priceInfo.salePrice)
                        } catch (e: Exception) {
                            // A failure while pricing is logged, and the option keeps a final
                            // price of 0 rather than being dropped.
                            AppLogger.error(e, e.message!!)
                            0
                        }
                        myModel.add(option)
                    }
                }
                // Only `ProductNPayBuy` presets the Naver Pay checkout method; every other item
                // passes null.
                checkoutTypeNice = if (trackerType == NavItem.ProductNPayBuy) DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY else null
            }
        }
        // Navigation needs three things: a recognised tracker type, at least one priced option and
        // a `CartBodyList` in the bundle.
        if (myModel != null) {
            (result.getParcelable<CartBodyList>("cartBodyList"))?.takeIf {
                myModel.isNotEmpty()
            }?.let { cartData ->
                fragment.pushFragment(
                    OrderFragment.createOrderNavigation(
                        cartData,
                        fragment.viewModel.productId,
                        checkoutTypeNice,
                        model.toSummary(),
                        myModel
                    )
                )
            }
        }
        if (result.getBoolean("isVisibleLoginPopup", false)) {
            // The selection is added to a copy of the existing arguments, which then replaces them
            // on the fragment.
            val nextBundle = Bundle(fragment.arguments)
            // This cast throws unless `selectedOptions` is actually an `ArrayList` of parcelables.
            nextBundle.putParcelableArrayList("selectedOptionList", fragment.optionViewModel.selectedOptions as ArrayList<out Parcelable>)
            nextBundle.putBoolean("isTodayFilter", fragment.optionViewModel.isTodayFilter)
            nextBundle.putBoolean("isExistOptionDialog", true)
            fragment.arguments = nextBundle
            // The popup's scene is "referralActionName" from the bundle, which may be null.
            fragment.activityViewModel.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP, scene = result.getString("referralActionName"))
        }
    }
}
