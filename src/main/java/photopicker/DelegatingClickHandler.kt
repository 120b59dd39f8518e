/*
 * Routes a one-argument click to a screen's view model, picking the target by mode: 0 sends a
 * photo click to a PhotoDetailScreen, and any other value sends a category selection to a
 * MainCategoryScreen.
 */
package photopicker

import app.category.ui2.CategoryAction
import app.category.ui2.MainCategoryScreen
import brandi.response.CategoryData

class DelegatingClickHandler(
    private val mode: Int,
    private val owner: Any,
) : (Any) -> Unit {

    /**
     * Mode 1 lands in the category branch.
     */
    constructor(owner: Any) : this(1, owner)

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val owner = owner as PhotoDetailScreen
                val item = p1 as MediaStoreImage
                owner.viewModel.sendEvent(PhotoDetailEvent.OnClickPhotoEvent(item))
            }

            else -> {
                val owner = owner as MainCategoryScreen
                val item = p1 as CategoryData
                owner.viewModel.sendEvent(
                    CategoryAction.CategoryIntent.SelectCategory(
                        item
                    )
                )
            }

        }
    }
}
