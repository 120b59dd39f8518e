/*
 * A one-argument callback whose behavior is chosen by the integer branch fixed at construction;
 * each branch casts the captured target and the argument to the types it needs, so a mismatched
 * pairing throws a cast exception. Branch 0 records a layout's size, and branch 1 returns the
 * captured list.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.model.Result
import kr.co.quavorix.brandi_app.app.page.payment_complete.PaymentCompleteFragment

class BranchDispatchLambda(
    private val branch: Int,
    private val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Stores the measured size of the layout.
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<IntSize>
                state.value = (p1 as LayoutCoordinates).size
                return Unit
            }
            1 -> {
                val items = target as List<*>
                p1 as List<*>
                return items
            }
            else -> {
                val fragment = target as PaymentCompleteFragment
                val maker = p1 as Pair<*, *>?
                val action = maker?.second as String?
                fragment.viewModel
                if (action == "getCheckoutComplete") {
                    // This runs only when the pair's second element equals that action name. A
                    // null pair skips it, and a first element that is not a Result.Error throws.
                    fragment.controller.errorData = maker!!.first as Result.Error
                }
                return Unit
            }
        }
    }
}
