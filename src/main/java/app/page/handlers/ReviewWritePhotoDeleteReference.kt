/*
 * Bound function reference that turns a photo delete click into an OnClickDeletePhotoEvent on the
 * receiving screen's eventSender. The photo is only handled where that event stream is consumed,
 * not here.
 */
package app.page.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen
import photopicker.MediaStoreImage

class ReviewWritePhotoDeleteReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (MediaStoreImage) -> Unit {

    override fun invoke(mediaStoreImage: MediaStoreImage) {
        (receiver as ReviewWriteScreen).eventSender.send(OnClickDeletePhotoEvent(mediaStoreImage))
    }
}
