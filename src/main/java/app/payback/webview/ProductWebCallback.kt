/*
 * Function wrapper whose behaviour depends on `kind`. Kind 0 handles a result Bundle for a
 * ProductWebFragment. Any other kind returns the `element` of a Ref.ObjectRef.
 */
package app.payback.webview

import android.os.Bundle
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebFragment

class ProductWebCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ProductWebFragment
                // `p1` must be a Bundle; a null or a different type makes the cast throw.
                val bundle = p1 as Bundle
                // A missing "isResult" key reads as false, so the nav controller call is skipped.
                if (bundle.getBoolean("isResult")) {
                    fragment.activity?.getNavController()?.l()
                }
                return Unit
            }

            else -> {
                val ref = target as Ref.ObjectRef<*>
                return ref.element
            }
        }
    }
}
