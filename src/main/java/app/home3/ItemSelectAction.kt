/*
 * Callback for a selected ReviewType: sends it to the my-page view model as a MyMenuSelected
 * event.
 */
package app.home3

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class ItemSelectAction(private val receiver: MyPageScreen) : Function1<ReviewType, Unit> {
    override fun invoke(reviewType: ReviewType) {
        receiver.viewModel.sendEvent(MyPageEvent.MyMenuEvent.MyMenuSelected(reviewType))
    }
}
