/*
 * Builds a product row's lazy-list key by invoking itemBuilder with the row index and that row.
 */
package app.obbenex

import app.dialog.ActionHandler2

class ItemKeyLambda(
    private val itemBuilder: ActionHandler2,
    private val chunkedList : ArrayList<out List<Any?>>,
) : (Int) -> Any {
    override fun invoke(productItems: Int): Any = itemBuilder(productItems, chunkedList[productItems])

}
