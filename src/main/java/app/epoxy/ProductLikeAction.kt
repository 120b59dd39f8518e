/*
 * Handles a tap on a zoning item's heart. The holder's product is mapped to a ProductDataTable,
 * and when that gives non-null, the heart icon and animation switch to the new state if the
 * repository limit check allows it. A bookmark change event is then posted.
 */
package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItemZoning3Binding
import app.navigation.BookmarkEvent.ChangeProductsBookmarksEvent
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import app.data.mapper.toProductTableFromDetail

class ProductLikeAction(
    val item: ZoningItemModel.ZoningItemHolder,
    val binding: EpoxyItemZoning3Binding,
) : Function0<Unit> {
    override fun invoke() {
        val h = item
        val table = h.product?.toProductTableFromDetail()
        if (!arrayOf<Any?>(table).contains(null)) {
            val table = table as ProductDataTable

            if (h.lazyRepository.value.isWithinLimit(!h.selected)) {
                binding.apply {
                    ibtnHeart.isSelected = !h.selected

                    lottieHeart.visibility = if (!h.selected) View.VISIBLE else View.GONE
                    if (!h.selected) {
                        lottieHeart.playAnimation()
                    }
                }
            }
            // Posted whether or not the limit check passed, carrying h.selected as read here,
            // which this action does not change.
            ChangeProductsBookmarksEvent(
                productDataTable = table,
                isCurrentBookMark = h.selected
            ).postEvent()
        }
    }
}
