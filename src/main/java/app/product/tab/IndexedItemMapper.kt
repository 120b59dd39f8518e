/*
 * Turns an index into content(index, items[index]), passing each row's category list by position.
 */
package app.product.tab

import brandi.response.CategoryData

internal class IndexedItemMapper(
        private val content: (Int, List<CategoryData>) -> Any?,
        private val items: ArrayList<List<CategoryData>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = content(index, items[index])
}
