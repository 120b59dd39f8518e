package app.home3

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

/**
 * The tap on the my page's version info row: when an update is offered, the screen's view model
 * asks for the app update.
 */
class InfoClickAction(private val screen: MyPageScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.executeAppUpdate()
    }
}
