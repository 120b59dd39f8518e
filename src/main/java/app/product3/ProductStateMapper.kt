/*
 * Chooses by kind among three unrelated mappings over two untyped values given at construction.
 * Kind 0 adjusts a comma-formatted count held in a String state according to a Boolean and returns
 * Unit. Kind 1 joins a list with an ArrayList. Any other kind builds a category list from the view
 * model's repository. The casts are unchecked, so values of the wrong type for the kind fail only
 * when invoke runs.
 */
package app.product3

import androidx.compose.runtime.MutableState
import app.category.ui2.MainCategoryViewModel
import app.data.DatabaseRepository
import brandi.response.CategoryData
import app.ui.PriceFormatter

class ProductStateMapper(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any?) -> Any?
{
    override fun invoke(value: Any?): Any? =
        when (kind)
        {
            0 ->
            {
                val state = first as MutableState<String>
                val repository = second as DatabaseRepository
                val isLiked = value as Boolean

                // The count is stored formatted, so commas are removed before parsing: "1,234"
                // becomes 1234. Text that is still not an integer throws NumberFormatException.
                val currentCount = state.value.replace(",", "").toInt()

                // A false value adds one and a true value subtracts one, with the text reformatted
                // through PriceFormatter.
                if (!isLiked) {
                    if (!repository.filterDataSource.isGuest()) {
                        val newCount = currentCount + 1
                        state.value = PriceFormatter.format(newCount)
                    } else if (repository.bookMarkDao.bookmarkedProducts.size < 10) {
                        val newCount = currentCount + 1
                        state.value = PriceFormatter.format(newCount)
                    }
                } else {
                    val newCount = currentCount - 1
                    state.value = PriceFormatter.format(newCount)
                }

                Unit
            }

            // plus returns a new list holding first's items followed by second's, for example [a,
            // b] and [c] give [a, b, c].
            1 ->
            {
                (first as List<*>).plus(
                    second as ArrayList<*>,
                )
            }

            else ->
            {
                // The category is inserted at position 0 of its second-depth list, so the
                // parent comes before its children.
                val viewModel = first as MainCategoryViewModel
                val category = second as CategoryData
                val filteredList = viewModel.categoryRepository.getSecondDepthCategories(category.categoryId)
                filteredList.add(0, category)
                filteredList
            }
        }
}
