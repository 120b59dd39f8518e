/*
 * Asks the user, through a two-button confirm dialog, whether to connect a phone call to the
 * seller. The dialog result goes to a MiscResultFunction built with 3 and this screen.
 */
package ui.productinfo

import app.ui.action.MiscResultFunction
import app.consent2.DialogBuilder
import app.navigation.DialogEvent

class CallSellerDialogAction(
    private val productInfoScreen: ProductInfoScreen
) : () -> Unit {
    override fun invoke() {
        DialogEvent.GoToTwoButtonDialogEvent(
            DialogBuilder.ConfirmDialogParams(
                null, "확인을 누르시면 셀러에게\n전화를 연결할 수 있어요.", null,
                "확인", "취소"),
            { MiscResultFunction(3, productInfoScreen)(it) }
        ).dispatch()
    }
}
