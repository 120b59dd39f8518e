/*
 * Holds three behaviours in one function object, picked by kind. Each branch casts receiver and p1
 * to the types it expects, so a kind paired with the wrong receiver fails with ClassCastException.
 */
package app.data

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

internal class CartItemHolder(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val repository = receiver as CategoryRepository
                return when (val category = p1 as String) {
                    // True only when the string equals one of the repository's three filler
                    // labels, which is the same set searchCategory removes from a search.
                    repository.emptyString, repository.allLabel, repository.otherLabel -> true
                    else -> false
                }
            }

            1 -> {
                val groups = receiver as tp.`g_2$a`
                val index = p1 as Int
                return groups.g(index)
            }

            else -> {
                val fragment = receiver as OrderFragment
                val args = p1 as Bundle?
                val companion = OrderFragment.Companion
                // Every kind other than 0 and 1 lands here. A null bundle throws at the !!, and a
                // missing isResult key counts as false, so the page closes only when the flag is
                // true.
                if (args!!.getBoolean("isResult", false)) {
                    fragment.activity?.onBackPressed()
                }
                return Unit
            }
        }
    }
}
