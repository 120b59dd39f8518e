/*
 * Computes a row index and pixel offset for the selected tab and passes them to
 * scrollableRowState.f. The first tab always goes to (0, 0). A tab missing from tabItems causes no
 * call. Any other tab uses its recorded offset at row index listIndex + 1.
 */
package app.ui.components

import android.util.TypedValue
import androidx.compose.foundation.lazy.LazyListState
import app.application
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class TabRowScrollToItem(
    val tabItems: ImmutableList<Any>,
    val selectedItem: Any,
    val scrollableRowState: LazyListState,
    val offsets: List<Float>,
    val rowWidth: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listIndex = tabItems.indexOf(selectedItem)
        if (listIndex == 0) {
            scrollableRowState.f(0, 0)
            return
        }
        if (listIndex == -1) return
        // Row item 0 is the start spacer, so tab i sits at row index i + 1; the selected tab is centered.
        val itemOffset = offsets.getOrNull(listIndex + 1) ?: 0f
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged. For example, rowWidth
        // 1000 and offset 200 give -(800 / 2) = -400. A missing offset falls back to 0, giving
        // -rowWidth / 2.
        val scrollAmount =
            -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                (rowWidth - itemOffset) / 2,
                application.resources.displayMetrics
            ).roundToInt()
        scrollableRowState.f(
            listIndex + 1,
            scrollAmount
        )
    }
}
