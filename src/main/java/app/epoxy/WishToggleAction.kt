/*
 * Toggles a product's wish state when invoked. It derives a bookmark row from state.product and
 * returns early when that row is null. It flips the heart views only if the repository's limit
 * check allows the new value, then posts a bookmark event.
 */
package app.epoxy

import androidx.core.view.isVisible
import app.data.mapper.toProductTableFromDetail
import kr.co.quavorix.brandi_app.databinding.ProductBookmarkCountBinding
import app.navigation.BookmarkEvent

class WishToggleAction(
    private val state: WishState,
    private val binding: ProductBookmarkCountBinding
) : () -> Unit {

    override fun invoke() {
        val bookmark = state.product?.toProductTableFromDetail()
        if (arrayOf<Any?>(bookmark).contains(null)) return
        bookmark!!

        if (state.repositoryLazy.value.isWithinLimit(!state.isWished)) {
            with(binding) {
                ibtnHeart.isSelected = !state.isWished
                lottieHeart.isVisible = !state.isWished
                if (!state.isWished) {
                    lottieHeart.playAnimation()
                }
            }
        }
        // Posted even when the limit check fails, and carries state.isWished unflipped.
        BookmarkEvent.ChangeProductsBookmarksEvent(bookmark, state.isWished, isBookmarkSnackBar = false).postEvent()
    }
}
