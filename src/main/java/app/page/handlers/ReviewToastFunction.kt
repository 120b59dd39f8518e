package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import util.showFragmentSnackbar

class ReviewToastFunction(private val screen: ReviewWriteScreen) : Function1<String, Unit> {

    /**
     * Shows the given text as a snackbar on the screen's fragment.
     */
    override fun invoke(s: String) {
        screen.fragment.showFragmentSnackbar(s)
    }
}
