package app.page.best

import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * The order sheet's SMS certification request (OrderViewModel.orderEvent): a sent code (true)
 * shows the same message as the order branch of this package's event handler and starts the
 * orderer form's countdown again. Null or false does nothing. The target must be the OrderFragment.
 */
class OrderEventObserver(val kind: Int, val target: Any?) : (Boolean?) -> Unit {
    override fun invoke(sent: Boolean?) {
        val fragment = target as OrderFragment
        if (sent == true) {
            fragment.showFragmentSnackbar(
                "인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요."
            )
            fragment.orderController.parseOrdererCallback(OrderViewModel.OrdererSmsResult.TimerReset)
        }
    }
}
