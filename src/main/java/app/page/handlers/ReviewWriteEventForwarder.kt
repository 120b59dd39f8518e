/*
 * Forwards each photo it is given to the review writing screen's view model as a delete-photo
 * event.
 */
package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import photopicker.MediaStoreImage

internal class ReviewWriteEventForwarder(private val screen: ReviewWriteScreen) :
    (MediaStoreImage) -> Unit {
    override fun invoke(image: MediaStoreImage) {
        screen.viewModel.sendEvent(OnClickDeletePhotoEvent(image))
    }
}
