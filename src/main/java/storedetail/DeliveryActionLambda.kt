/*
 * Runs one of two actions, chosen by mode. Mode 0 reports whether the item keyed FirstItemKey is
 * among the top bar holder's visible list items. Any other mode shows a confirm dialog on the
 * delivery list fragment and returns Unit.
 */
package storedetail

import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import topbar.ExpandingTopBarObserverHolder

class DeliveryActionLambda(val mode: Int, val owner: Any?) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                (owner as ExpandingTopBarObserverHolder).scope.layoutInfo.visibleItemsInfo
                    .any { item -> item.key == "FirstItemKey" }
            }
            else -> {
                // The trailing lambda is empty, so confirming only closes the dialog.
                DialogBuilder.LoginDialogEvents.show(
                    (owner as DeliveryChangeListFragment),
                    DialogBuilder.ConfirmDialogParams(
                        contentRowHtml = "배송지를 삭제할 수 없습니다.\n배송지는 최소 1개 이상 등록해주세요.",
                        confirmText = "확인",
                    )
                ) {

                }
                Unit
            }
        }
    }
}
