/*
 * Function object that ignores its list argument and always returns an empty list.
 */
package storedetail

class EmptyListSelector : (List<*>) -> List<Nothing> {
    override fun invoke(value: List<*>) = emptyList<Nothing>()
}
