/*
 * A click handler whose behaviour is chosen by an action code, with the receiver cast to the
 * screen type that code expects. Code 0 sends a product-click event to the refund detail view
 * model. Code 1 opens the photo picker or a limit dialog. Any other code shows a yes/no dialog
 * whose answer goes to a ResultBundleListener. A receiver of the wrong type for its code throws
 * ClassCastException.
 */
package app.refund

import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.order.compose.ResultBundleListener
import app.order.compose.SoldOutEditScreen
import app.refund2.BundleValidator
import java.util.ArrayList
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailScreen
import kr.co.quavorix.brandi_app.app.page.refund.detail.RefundDetailEvent
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

class RefundActionReference(
    private val action: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val presenter = receiver as ExchangeRefundDetailScreen
                presenter.viewModel.sendEvent(RefundDetailEvent.Click.ProductClick)
            }

            1 -> {
                val presenter = receiver as ExchangeRefundScreen
                val viewModel = presenter.viewModel
                // At most three photos can be attached.
                if (viewModel.uiState.selectedPhotos.resolveValue(presenter).size < 3) {
                    // The picker receives a copy of the current selection as an ArrayList, so it
                    // starts from the photos already chosen. With 2 selected the picker opens;
                    // with 3 the dialog below appears instead.
                    NavigationEvent.PhotoPickerEvent(ArrayList(viewModel.uiState.selectedPhotos.resolveValue(presenter))).emit()
                } else {
                    DialogEvent.GoToTwoButtonDialogEvent(
                        params = DialogBuilder.ConfirmDialogParams(
                            positiveMessage = "확인",
                            description = "사진은 최대 3개까지 등록 가능해요."
                        ),
                        BundleValidator()
                    ).emit()
                }
            }

            else -> {
                val presenter = receiver as SoldOutEditScreen
                // Unlike the limit dialog, this one passes both button labels and routes the
                // result to ResultBundleListener, built with code 0 and the sold-out screen.
                DialogEvent.GoToTwoButtonDialogEvent(
                    params = DialogBuilder.ConfirmDialogParams(
                        positiveMessage = "네",
                        negativeMessage = "아니요",
                        description = "선택한 상품을 정말\n찜 해제하시겠어요?"
                    ),
                    listener = ResultBundleListener(0, presenter)
                ).emit()
            }
        }
    }
}
