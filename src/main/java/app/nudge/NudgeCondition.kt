package app.nudge

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import app.ui.items.calculateVisibleRatio

/**
 * Returns false when no item matches targetKey, even when forced exposure is on.
 */
class NudgeCondition(
    private val itemStore: LazyListState,
    private val targetKey: String,
    private val flagForcedExposure: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return itemStore.j().f().filter { it.key == targetKey }
            .any { item ->
                // 강제 노출 상태이거나 50% 초과로 뷰에 노출
                flagForcedExposure.value || calculateVisibleRatio(itemStore, item) > 50f
            }
    }
}
