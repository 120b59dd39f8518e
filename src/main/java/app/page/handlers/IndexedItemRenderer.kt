package app.page.handlers

import app.di.ShirtsViewModelFactory

/**
 * Returns the result of [renderer] for the specified [index] and the item at that index.
 *
 * @param index The index of the item to pass to the renderer.
 * @return The value produced by the renderer.
 */
class IndexedItemRenderer(
    private val renderer: ShirtsViewModelFactory,
    private val items: ArrayList<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // items[index] is read before the renderer runs, so an out-of-range index throws without
        // calling the renderer.
        return renderer.invoke(index, items[index])
    }

}
