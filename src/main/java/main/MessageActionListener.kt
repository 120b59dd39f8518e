package main

import app.main.tracking.GnbMenu
import kr.co.quavorix.brandi_app.app.page.MainAction
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.MainEvent

/**
 * The "변경" button of an action message snackbar: it opens the bookmark tab, where what the
 * message reports (a product put into a folder) can be changed. The message itself is only shown.
 */
class MessageActionListener(
    private val activity: MainActivity,
    private val event: MainEvent.ShowActionMessage,
) : () -> Unit {
    override fun invoke() {
        activity.pageViewModel.sendAction(MainAction.SelectTab(GnbMenu.BOOK_MARK))
    }
}
