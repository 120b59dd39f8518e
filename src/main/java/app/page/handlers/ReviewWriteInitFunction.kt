package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

class ReviewWriteInitFunction(private val screen: ReviewWriteScreen) : Function0<Unit> {

    /**
     * Opens the additional-info sheet for this screen each time it is invoked.
     */
    override fun invoke() {
        ReviewWriteScreen.showAdditionalInfoSheet(this.screen)
    }
}
