/*
 * Function object that forwards the given list to the screen's onPhotosSelected.
 */
package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

class ReviewListReference(val receiver: ReviewWriteScreen) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        receiver.onPhotosSelected(list)
    }
}
