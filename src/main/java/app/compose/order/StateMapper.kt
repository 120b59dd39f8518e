package app.compose.order

import androidx.compose.ui.text.input.TextFieldValue
import app.order.compose2.OrdererPhoneNumberChangeHandler
import cart.CartCouponData

/**
 * kind 0: 입력된 text state를 Handler에 전달한다.
 * 그 외: payload를 새 상태로 돌려준다.
 */
class StateMapper(private val kind : Int, private val payload : Any) : (Any) -> Any {
    override fun invoke(o : Any): Any {
        // Kind 0 needs an OrdererPhoneNumberChangeHandler payload and a TextFieldValue argument. A
        // wrong type throws ClassCastException.
        return when(kind) {
            0 -> {
                (payload as OrdererPhoneNumberChangeHandler).invoke(o as TextFieldValue)
                Unit
            }
            else -> payload as CartCouponData
        }
    }
}
