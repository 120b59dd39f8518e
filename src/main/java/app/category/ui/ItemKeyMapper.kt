/*
 * Makes a lazy-list key by passing the index and its row to keyMapper.
 */
package app.category.ui

class ItemKeyMapper(val keyMapper: ModelFactory, val list: ArrayList<*>) : (Int) -> Any by {
    keyMapper(it, list[it])
}
