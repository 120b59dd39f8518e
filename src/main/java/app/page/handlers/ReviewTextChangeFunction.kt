package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

/**
 * Forwards each text change unchanged to the view model as an event.
 */
class ReviewTextChangeFunction(private val screen: ReviewWriteScreen) : Function1<q2.h0_2, Unit> {

    override fun invoke(p0: q2.h0_2) {
        screen.viewModel.onEvent(OnChangeReviewTextEvent(p0))
    }
}
