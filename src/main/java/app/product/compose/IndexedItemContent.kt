/*
 * Looks up the item at an index in the shared list and passes both to itemContent, returning what
 * it builds.
 */
package app.product.compose

import app.di.ProductTitleViewModelFactory

class IndexedItemContent(private val itemContent: ProductTitleViewModelFactory, private val items: ArrayList<Any>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemContent(index, item)
    }
}
