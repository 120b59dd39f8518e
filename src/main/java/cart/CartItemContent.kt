/*
 * Renders one cart list row. It builds a dirty mask from changed and the composer's answers for
 * the scope and index, then skips when that mask and the composer allow. Otherwise it wraps a
 * CartRecommendComposable for items[index] in showContentBox.
 */
package cart

import base.showContentBox

internal class CartItemContent(
    private val items: ArrayList<List<*>>,
    private val actionHandler: CartScreen,
    private val listState: g0.l0_2,
) : (g0.d_2, Int, u0.k_2, Int) -> Unit {
    override fun invoke(
        lazyItemScope: g0.d_2,
        index: Int,
        composer: u0.k_2,
        changed: Int,
    ) {
        // dirty starts as changed and only gains bits: 4 or 2 from the scope check when changed
        // has no 0xe bits, and 32 or 16 from the index check when it has no 0x70 bits.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.G(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // 입력이 바뀌지 않았으면 재구성을 건너뜀
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val item = items[index]
            composer.e(637700519)
            showContentBox(
                null,
                3,
                c1.b_2.b(
                    composer,
                    1477109935,
                    CartRecommendComposable(
                        item = item,
                        index = index,
                        actionHandler = actionHandler,
                        listState = listState
                    )
                ),
                composer,
                432,
                1
            )
            composer.E()
        }
    }
}
