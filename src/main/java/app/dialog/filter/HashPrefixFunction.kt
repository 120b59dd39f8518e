/*
 * Picks one of two mappings by case index. Case 0 turns any string into an empty string. Any other
 * case builds a tag from an order pair by joining "#" with the pair's name.
 */
package app.dialog.filter

import app.format.MessageFormatter
import brandi.response.BookMarkRoute

internal class HashPrefixFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val productIdOption = value as String
                ""
            }
            else -> {
                val orderPair = value as BookMarkRoute.Data.OrderItemPair
                MessageFormatter.concat("#", orderPair.name)
            }
        }
    }
}
