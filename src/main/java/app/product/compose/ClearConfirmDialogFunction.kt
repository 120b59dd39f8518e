package app.product.compose

import app.consent2.DialogBuilder
import app.navigation.DialogEvent

/**
 * Shows a two-button confirmation before clearing; a confirmed answer ("isResult" true) clears the
 * whole trash (the kind-3 answer of app.page.handlers.MultiActionFunction, which stays out of the
 * build for its other kinds).
 */
class ClearConfirmDialogFunction(private val screen: TrashScreen) : () -> Unit {
    override fun invoke() {
        DialogEvent
            .GoToTwoButtonDialogEvent(
                dataModel = DialogBuilder
                    .ConfirmDialogParams(
                        message = "휴지통에 있는 상품들을\n모두 비울까요?",
                        confirmText = "비우기",
                        cancelText = "아니요"
                    ),
                twoButtonDialogListener = {
                    if (it.getBoolean("isResult", false)) {
                        screen.viewModel.sendEvent(TrashEvent.TrashItemEvent.ClearAllTrash)
                    }
                }
            ).dispatch()
    }
}
