/*
 * No-argument callback that sends UpdateButtonClicked with 0 to the my-page screen's view model.
 */
package app.home3

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class RefreshAction(private val receiver: MyPageScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.sendEvent(MyPageEvent.MyMenuEvent.UpdateButtonClicked(0))
    }
}
