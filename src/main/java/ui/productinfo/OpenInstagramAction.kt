/*
 * Opens the store's Instagram profile. When the Instagram app can be launched, a confirm dialog is
 * shown and its result goes to MiscActionFunction. Otherwise the screen opens the profile as a web
 * page.
 */
package ui.productinfo

import app.ui.action.MiscActionFunction
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import kr.co.quavorix.brandi_app.RootApplication

class OpenInstagramAction(
    private val productInfoScreen: ProductInfoScreen
) : () -> Unit {
    override fun invoke() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. A null app context also yields null here, so both cases fall through
        // to the web page branch.
        val pm = RootApplication.appContext?.packageManager
        val intent = pm?.getLaunchIntentForPackage("com.instagram.android")
        if (intent != null) {
            DialogEvent.GoToTwoButtonDialogEvent(
                DialogBuilder.ConfirmDialogParams(
                    null, "확인을 누르시면 인스타그램 앱이 열립니다.", null,
                    "확인", "취소"),
                { result -> MiscActionFunction(1, productInfoScreen)(result) }
            ).dispatch()
        } else {
            productInfoScreen.openInstagramPage()
        }
    }
}
