/*
 * When invoked, marks the holder's bookmark button selected and posts a bookmark registration for
 * its product with isFavorite false. Without a product it does nothing.
 */
package app.epoxy

import app.databinding.SellerMarkBinding
import app.navigation.BookmarkEvent
import util.ArgsUtil

class ReplyDialogAction(val state: SellerMarkModel.SellerMarkHolder, val binding: SellerMarkBinding): Function0<Unit> {
    override fun invoke() { state.run {
        val product = this.product

        if (product != null) {
            product!!.run {
                this@ReplyDialogAction.binding.btnBookmark.isSelected = true
                BookmarkEvent.Register(this, isFavorite = false, null).post()
            }
        }
    } }
}
