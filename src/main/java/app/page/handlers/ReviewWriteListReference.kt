/*
 * Function reference that, when invoked with a picked photo list, forwards that list to
 * ReviewWriteScreen.onPhotosSelected, using the bound receiver as the screen.
 */
package app.page.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

class ReviewWriteListReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (List<*>) -> Unit {

    override fun invoke(photoList: List<*>) {
        ReviewWriteScreen.onPhotosSelected(receiver as ReviewWriteScreen, photoList)
    }
}
