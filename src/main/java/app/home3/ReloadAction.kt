/*
 * No-argument callback that sends UpdateButtonClicked with 0 to the view model, the same event
 * RefreshAction sends.
 */
package app.home3

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class ReloadAction(private val receiver: MyPageScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.sendEvent(MyPageEvent.MyMenuEvent.UpdateButtonClicked(0))
    }
}
