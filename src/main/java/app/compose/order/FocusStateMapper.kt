package app.compose.order

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import cart.CartState

/**
 * kind 0: 자식 View가 포커스를 얻으면 payload 상태에 반영한다.
 * 그 외: payload를 새 상태로 돌려준다.
 */
class FocusStateMapper(private val kind : Int, private val payload : Any ) : (Any) -> Any {
    /**
     * MutableState<Boolean> cannot be checked at runtime, so a payload of another state type fails
     * only when read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any): Any {
        return when (kind) {
            0 -> {
                val focusStateObject = o as FocusState
                // When e() returns false the payload state is left unchanged.
                if(focusStateObject.e())
                    (payload as MutableState<Boolean>).value = focusStateObject.e()
                Unit
            }
            else -> payload as CartState
        }
    }
}
