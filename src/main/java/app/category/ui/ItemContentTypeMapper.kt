/*
 * Casts the row at the index to a list and returns one shared content type.
 */
package app.category.ui

class ItemContentTypeMapper(val list: ArrayList<*>) : (Int) -> Any? by {
    list[it] as List<*>?
    "PRODUCT TYPE"
}
