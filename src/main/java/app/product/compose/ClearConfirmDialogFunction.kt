package app.product.compose

import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.page.handlers.MultiActionFunction

/**
 * Shows a two-button confirmation before clearing. The dialog's action is handed to
 * MultiActionFunction with code 3 and this screen.
 */
class ClearConfirmDialogFunction(private val screen: TrashScreen) : () -> Unit {
    override fun invoke() {
        DialogEvent
            .GoToTwoButtonDialogEvent(
                confirmDialogParams = DialogBuilder
                    .ConfirmDialogParams(
                        message = "휴지통에 있는 상품들을\n모두 비울까요?",
                        positiveText = "비우기",
                        negativeText = "아니요"
                    ),
                function = MultiActionFunction(3, screen)
            ).dispatch()
    }
}
