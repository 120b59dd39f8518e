/*
 * Runs one of three deferred actions chosen by index, casting the untyped receiver to the type
 * that action needs. Index 0 opens the marketing push page from a PushAgreeBottomSheet. Index 1
 * sends product navigation and click-tracking events for a wish-state model. Any other index
 * builds Koin parameters from a DiscountFragment's arguments, and only that branch returns
 * something other than Unit.
 */
package app.dialog

import app.epoxy.ProductBookmarkCountModel
import app.navigation.ProductEvent2
import org.koin.core.parameter.parametersOf
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.discount.DiscountFragment

class DeferredDialogAction(private val index: Int, private val receiver: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val sheet =
                    receiver as PushAgreeBottomSheet
                val pushUrl =
                    sheet.preferences.sharedPreferences.getString("marketing_push_url",
                        ""
                    )!!
                val title =
                    sheet.resources.getString(R.string.setting_dialog_push_agree_all)
                sheet.openWebPage(pushUrl, title)
            }

            1 -> {
                val model = receiver as ProductBookmarkCountModel.WishState
                val item = model.product
                val builder = model.builder
                // Both the product and the builder must be present, or nothing is sent, not even
                // the tracking call.
                if (item != null && builder != null) {
                    val bannerId = model.product?.bannerId
                    // The first element is always null, so this branch never runs
                    if (!arrayOf(null, bannerId).contains(null)) {
                        throw NullPointerException()
                    }
                    ProductEvent2.GoToProductActionTypeEvent(
                        builder,
                        item,
                        null,
                        null
                    ).sendEvent()
                    val clickTrackers = model.product?.clickTrackers
                    if (clickTrackers != null) {
                        ProductEvent2.CallEventTrackingApiEvent(clickTrackers).sendEvent()
                    }
                }
            }

            else -> {
                // A missing flag reads as false, because Bundle.getBoolean defaults to false. A
                // receiver of another type fails the cast with ClassCastException.
                return parametersOf(
                    (receiver as DiscountFragment).requireArguments().getBoolean(
                        "IS_QUICK_MENU_CLICKED")
                )
            }
        }
        return Unit
    }
}
