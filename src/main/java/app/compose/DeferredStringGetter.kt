package app.compose

import app.cart.ui.OrderEffect
import app.databinding.WebViewScreenBinding2
import app.epoxy.ProductOptionTitleHolder
import kr.co.quavorix.brandi_app.app.page.ixvavex_frag.IxvaVexFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/**
 * Kinds 0 and 4 return string arguments that may be null; the other kinds act and return Unit or
 * an effect.
 */
class DeferredStringGetter(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (target as ReviewEvents).arguments?.getString("productName")
            }
            1 -> {
                val fragment = target as IxvaVexFragment
                // Back first moves through the web view's own history; the f5.c_2 call runs only
                // when it cannot go back.
                if ((fragment.binding as WebViewScreenBinding2).children.canGoBack()) {
                    (fragment.binding as WebViewScreenBinding2).children.goBack()
                } else f5.c_2.a(fragment).l()

                return Unit
            }
            2 -> {
                // target must be the String to wrap; any other type throws ClassCastException.
                return OrderEffect.OrderComplete(target as String)
            }
            3 -> {
                val holder = target as ProductOptionTitleHolder.Item
                val productOptionInfoBinder = holder.productOptionInfoBinder
                val options = holder.options
                val selectedOptions = holder.selectedOptions
                // All three values must be non-null, or the options update is skipped.
                if (!arrayOf<Any?>(productOptionInfoBinder, options, selectedOptions).contains(null)) {
                    productOptionInfoBinder!!
                    options!!
                    selectedOptions!!
                    val anchor = holder.anchor
                    // Both branches pass !anchor as the last argument: anchor true sends false,
                    // anchor false sends true.
                    if (anchor) {
                        productOptionInfoBinder.onOptionsChanged(
                            holder.anchorPosition,
                            options,
                            !anchor
                        )
                    } else {
                        productOptionInfoBinder.onOptionsChanged(
                            holder.anchorPosition,
                            options,
                            true
                        )
                    }
                }

                return Unit
            }
            else -> {
                // Returns null when arguments are missing or hold no productQtyForCoupon.
                return (target as OrderFragment).arguments?.getString("productQtyForCoupon")
            }
        }
    }
}
