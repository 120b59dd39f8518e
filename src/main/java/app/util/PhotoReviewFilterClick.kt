/*
 * Click action for the photo-review filter: it flips the text view's selected state, reports the
 * new state to the holder's handler, and assembles tracking properties from the holder's fields.
 */
package app.util

import app.databinding.FilterBarBinding
import app.epoxy.ProductReviewFilterEpoxyItem
import org.json.JSONObject

class PhotoReviewFilterClick(
    private val binding: FilterBarBinding,
    private val holder: ProductReviewFilterEpoxyItem.ItemHolder) : () -> Unit {
    override fun invoke() {
        binding.photoReviewText.apply {
            isSelected = !isSelected
            // Snapshot of the toggled state, so the handler and the JSON both see the new value;
            // with no handler, only the toggle takes effect.
            val isSelected = isSelected

            holder.clickHandler?.let { it(isSelected) }

            // Tracking properties for the filter toggle; the object is not used further
            JSONObject().apply {
                put("리퍼럴-1D", holder.categoryName)
                put("포토리뷰만보기", isSelected)
                put("상품명", holder.filterKey)
                put("상품번호", holder.filterValue)
                put("스토어유형", holder.trackingName)
            }
        }
    }
}
