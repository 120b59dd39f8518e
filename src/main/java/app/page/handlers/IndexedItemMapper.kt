/*
 * Maps an index to the factory's result for that index and the item stored there.
 */
package app.page.handlers

import app.di.ShoesViewModelFactory

class IndexedItemMapper(private val mapper: ShoesViewModelFactory, private val items: ArrayList<Any?>) : (Int) -> Any? {
    override fun invoke(e: Int): Any? {
        val item = items[e]
        return mapper(e, item)
    }
}
