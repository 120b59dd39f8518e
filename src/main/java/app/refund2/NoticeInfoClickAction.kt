/*
 * Click handler that asks the exchange/refund view model to show the notice-info bottom sheet by
 * sending a ChangeBottomSheetType action.
 */
package app.refund2

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction

class NoticeInfoClickAction(val owner: ExchangeRefundScreen): () -> Unit {

    override fun invoke() {
        owner.viewModel.send(ExchangeRefundAction.InputAction.ChangeBottomSheetType(BottomSheetType.NOTICE_INFO))
    }
}
