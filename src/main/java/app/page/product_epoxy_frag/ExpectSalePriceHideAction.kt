/*
 * No-argument action whose behaviour depends on the runtime type of its first constructor value.
 * With a screen binding, it hides the expected-sale-price panel and clears the selection on
 * `linearTwo`. With a function, it calls that function with the search filter's type. The two
 * companion `invoke` overloads build these two pairings.
 */
package app.page.product_epoxy_frag

import android.view.View
import app.databinding.MainScreenBinding
import app.dialog.filter.NudgeType
import app.search.result.SearchFilter
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import org.json.JSONObject

class ExpectSalePriceHideAction<T, V>(private val doSomething: T, private val payload: V) : () -> Unit {

    companion object {
        operator fun invoke(binding: MainScreenBinding, fragment: ProductFragment2) = ExpectSalePriceHideAction(binding, fragment)
        operator fun invoke(openSearchAction: (NudgeType) -> Unit, filter: SearchFilter) = ExpectSalePriceHideAction(openSearchAction, filter)
    }

    override fun invoke() {
        // Any other type of `doSomething` reaches the empty `else` branch, and the call does
        // nothing.
        when (doSomething) {
            is MainScreenBinding -> {
                val fragment = payload as ProductFragment2
                doSomething.clExpectSalePrice.visibility = View.GONE
                doSomething.linearTwo.isSelected = false
                JSONObject().apply {
                    put("할인가_확인", "닫기")
                }
            }

            is Function1<*, *> -> {
                // This cast throws `ClassCastException` unless the payload paired with a function
                // is a `SearchFilter`, which is the pairing the second companion overload builds.
                val filter = payload as SearchFilter
                @Suppress("UNCHECKED_CAST")
                (doSomething as (NudgeType) -> Unit).invoke(filter.type)
            }

            else -> {}
        }
    }

}
