/*
 * Maps an index to the owner's result for that index and the item stored at it.
 */
package app.home.products

internal class IndexedItemLambda(private val owner: MultiModeLambda, private val items: ArrayList<*>) : Function1<kotlin.Int, kotlin.Any> {

    override fun invoke(index: kotlin.Int): kotlin.Any {
        return owner.invoke(index, items[index])
    }
}
