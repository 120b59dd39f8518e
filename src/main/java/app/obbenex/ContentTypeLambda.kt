/*
 * Returns PRODUCT_TYPE for every product row; an out-of-range index still throws.
 */
package app.obbenex

class ContentTypeLambda(
    private val chunkedList : ArrayList<out List<Any?>>
) : (Int) -> Any {
    override fun invoke(productItems: Int): Any = chunkedList[productItems]
        .let { _ ->
            "PRODUCT_TYPE"
        }

}
