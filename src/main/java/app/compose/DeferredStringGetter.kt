/*
 * Runs one of five deferred lookups or actions selected by kind. Kind 0, and any kind above 3,
 * reads a string from a fragment's arguments and yields null when the arguments or the key are
 * absent. Kind 1 handles back navigation for a web view fragment, and kind 2 wraps target in an
 * OrderComplete effect. Kind 3 re-inserts a product option list. Each target must match the type
 * its branch casts to.
 */
package app.compose

import app.cart.ui.OrderEffect
import androidx.navigation.fragment.findNavController
import app.epoxy.ProductOptionTitleModel.ProductOptionTitleHolder
import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class DeferredStringGetter(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reads the productName argument and returns it as the result.
                return (target as ReviewEvents).arguments?.getString("productName")
            }
            1 -> {
                val fragment = target as IxvaVexFragment
                // Back first moves through the web view's own history; navigateUp runs only
                // when it cannot go back.
                if (fragment.binding.wvIxvavex.canGoBack()) {
                    fragment.binding.wvIxvavex.goBack()
                } else fragment.findNavController().navigateUp()

                return Unit
            }
            2 -> {
                // target must be a String here, and it becomes the value carried by the effect.
                return OrderEffect.OrderComplete(target as String)
            }
            3 -> {
                val holder = target as ProductOptionTitleHolder
                val productOptionInfoBinder = holder.option
                val options = holder.optionList
                val selectedOptions = holder.selectedOptions
                // If any of the three holder fields is null, the branch does nothing and returns
                // Unit.
                if (!arrayOf<Any?>(productOptionInfoBinder, options, selectedOptions).contains(null)) {
                    productOptionInfoBinder!!
                    options!!
                    selectedOptions!!
                    // Both branches give the same result: the last argument is always the inverse
                    // of expanded. For example, expanded true passes false, and expanded false
                    // passes true.
                    val anchor = holder.expanded
                    if (anchor) {
                        productOptionInfoBinder.onItemsInserted(
                            holder.indent,
                            options,
                            !anchor
                        )
                    } else {
                        productOptionInfoBinder.onItemsInserted(
                            holder.indent,
                            options,
                            true
                        )
                    }
                }

                return Unit
            }
            else -> {
                // Any kind outside 0 to 3 reads productQtyForCoupon.
                return (target as OrderFragment).arguments?.getString("productQtyForCoupon")
            }
        }
    }
}
