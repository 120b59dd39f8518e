/*
 * Builds click actions for dialogs and product rows. One reports an agreement result and closes
 * the dialog. The other flips a product's bookmark flag for its bound position, updates the heart
 * views and posts a bookmark-change event.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.data.mapper.toProductTableFromDetail
import app.epoxy.ProductRecommendHorizontalModel2
import app.navigation.BookmarkEvent

fun TwoButtonDialog.agreeToggleAction() = {
    sendResult(
        bundleOf(
            Pair("isResult", true)
        )
    )
    dismissNow()
}

fun ProductRecommendHorizontalModel2.ProductAdapter.ProductViewHolder.bookmarkToggleAction() = {
    val lottieView = heartAnimation
    val isBookmarked = selectedFlagList?.get(boundPosition)
    val item = product
    val states = selectedFlagList
    if (!arrayOf<Any?>(item, states, isBookmarked).contains(null)) {
        // Reached only when the product, the flag list and the flag are all non-null, per the
        // array check above.
        val checkedItem = item!!
        val checkedStates = states!!
        val wasBookmarked: Boolean = isBookmarked!!
        val bookmarked = !wasBookmarked
        // The view and the stored state change only within the bookmark limit; the event is sent
        // either way, carrying the state before the toggle.
        if (databaseRepository.isWithinLimit(bookmarked)) {
            heartButton.isSelected = bookmarked
            // Going from unbookmarked to bookmarked shows and plays the heart animation; the
            // reverse hides it.
            lottieView.visibility = if (!wasBookmarked) View.VISIBLE else View.GONE
            if (!wasBookmarked) {
                lottieView.playAnimation()
            }
            checkedStates[boundPosition] = bookmarked
        }
        BookmarkEvent.ChangeProductsBookmarksEvent(checkedItem.toProductTableFromDetail(), wasBookmarked).postEvent()
    }
}
