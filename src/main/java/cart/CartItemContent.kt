package cart

import base.showContentBox
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Renders the recommendation row for one position. The index must lie within items, or the lookup
 * throws before anything is drawn.
 */
internal class CartItemContent(
    private val items: ArrayList<List<*>>,
    private val actionHandler: CartScreen,
    private val listState: LazyListState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // State bits for the first two arguments arrive in changed. When a slot is zero, its state
        // is worked out here and merged into dirty.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 입력이 바뀌지 않았으면 재구성을 건너뜀
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // This call and the closing call below must stay paired around the content, whichever
            // branch runs first.
            composer.startReplaceableGroup(637700519)
            showContentBox(
                null,
                3,
                composableLambda(composer, 1477109935, true, CartRecommendComposable(
                        item = item,
                        index = index,
                        actionHandler = actionHandler,
                        listState = listState
                    )),
                composer,
                432,
                1
            )
            composer.endReplaceableGroup()
        }
    }
}
