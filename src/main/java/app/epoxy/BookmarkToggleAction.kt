/*
 * Handles a heart tap: converts the state's product to a table row, flips the heart and its
 * animation only when the repository's limit check passes for the new value, then posts a bookmark
 * change event.
 */
package app.epoxy

import android.view.View
import app.data.mapper.toProductTableFromDetail
import app.databinding.BookmarkToggleBinding
import app.navigation.BookmarkEvent
import app.data.DatabaseRepository

class BookmarkToggleAction(
    private val state: BookmarkState,
    private val binding: BookmarkToggleBinding,
) : () -> Unit {

    override fun invoke() {
        val src = state.product ?: return
        val product = toProductTableFromDetail(src) ?: return


        val selected = state.selected
        val toggled = !selected

        val repo = state.lazyWishStore.value as DatabaseRepository
        if (repo.isWithinLimit(toggled)) {
            binding.heartView.isSelected = toggled
            // The animation shows when the row was unselected, which is when toggled is true.
            binding.lottieHeart.visibility = if (selected) View.GONE else View.VISIBLE
            if (toggled) binding.lottieHeart.d()
        }

        // Posts state.selected, not toggled, and posts whether or not the limit check passed.
        BookmarkEvent.ChangeProductsBookmarksEvent(product, state.selected).postEvent()

    }
}
