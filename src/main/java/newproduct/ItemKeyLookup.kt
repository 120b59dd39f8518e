package newproduct

import java.util.ArrayList

/**
 * Lazy-list key lookup. p1 must index into items, or access throws.
 */
class ItemKeyLookup(
    private val generator: ProductItemKeyGenerator,
    private val items: ArrayList<out Any>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return generator(p1, items[p1])
    }
}
