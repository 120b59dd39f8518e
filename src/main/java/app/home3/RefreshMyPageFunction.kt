/*
 * No-argument callback that runs MyPageScreen.refreshMyPage on the held screen.
 */
package app.home3

import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class RefreshMyPageFunction(private val receiver: MyPageScreen) : Function0<Unit> {
    override fun invoke() {
        MyPageScreen.refreshMyPage(receiver)
    }
}
