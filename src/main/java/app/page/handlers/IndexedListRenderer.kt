package app.page.handlers

import app.di.ConfigViewModelFactory2

/**
 * Returns the result of [renderer] for the specified [index] and the item at that index.
 *
 * @param index The position of the item to pass to the renderer.
 * @return The value produced by the renderer.
 */
class IndexedListRenderer(
    private val renderer: ConfigViewModelFactory2,
    private val items: ArrayList<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // The item is read before the renderer runs, so an out-of-range index throws without
        // calling the renderer.
        return renderer.invoke(index, items[index])
    }
}
