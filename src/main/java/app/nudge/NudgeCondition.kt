/*
 * A no-argument predicate that is true when an item from itemStore.j().f() has key targetKey and
 * is either forced to show or more than 50 percent visible.
 */
package app.nudge

import androidx.compose.runtime.State
import g0.l0_2
import app.ui.items.calculateVisibleRatio

class NudgeCondition(
    private val itemStore: l0_2,
    private val targetKey: String,
    private val flagForcedExposure: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Returns false when no item matches, since any on an empty list is false.
        return itemStore.j().f().filter { it.key == targetKey }
            .any { item ->
                // 강제 노출 상태이거나 50% 초과로 뷰에 노출
                flagForcedExposure.value || calculateVisibleRatio(itemStore, item) > 50f
            }
    }
}
