/*
 * Function object that shows the given text in a snackbar on the screen's Fragment through
 * showFragmentSnackbar.
 */
package app.page.handlers

import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteScreen

class ReviewTextReference(private val receiver: ReviewWriteScreen) : (String) -> Unit {
    override fun invoke(text: String){
        showFragmentSnackbar(receiver.Fragment,text)
    }
}
