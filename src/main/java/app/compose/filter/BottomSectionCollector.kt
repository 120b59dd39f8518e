/*
 * Tracks a long-press-then-drag gesture and writes pointer positions into a shared
 * MutableState<Offset>. collect runs one StatusLoader per gesture. It opens a pointer event scope
 * and hands the press, long-press and drag steps to ItemLoader. Every write goes through
 * CouponScreenHost.setValue, and Offset.d is written after any drag and on cancellation.
 */
package app.compose.filter

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import java.util.concurrent.CancellationException

class BottomSectionCollector(
    private val statusState: MutableState<Offset>,
) {
    /**
     * Suspends while the pointer input is active, and forEachGesture restarts its block after all
     * pointers lift, so each gesture gets a fresh StatusLoader.
     */
    suspend fun collect(scope: PointerInputScope) {
        scope.forEachGesture {
            StatusLoader(statusState).load(this)
        }
    }

    private class StatusLoader(
        private val statusState: MutableState<Offset>,
    ) {
        suspend fun load(scope: PointerInputScope) {
            try {
                scope.awaitPointerEventScope {
                    with(ItemLoader(statusState)) { load() }
                }
            } catch (e: CancellationException) {
                CouponScreenHost.setValue(statusState, Offset.d)
                throw e
            }
        }

        // Long press, then drag: the state follows the pointer and is reset when the gesture ends.
        private class ItemLoader(
            private val statusState: MutableState<Offset>,
        ) {
            suspend fun AwaitPointerEventScope.load() {
                val firstItem = awaitFirstDown()
                val itemIndex = firstItem.id
                // Null means the pointer lifted or was consumed before the long-press timeout, and
                // the gesture then ends with no state write.
                val secondItem = awaitLongPressOrCancellation(itemIndex) ?: return

                CouponScreenHost.setValue(statusState, secondItem.position)

                val endIndex = secondItem.id
                // drag returns true when the pointer lifts normally and false when it is
                // cancelled. Each move in between goes to OffsetStateUpdater.
                val action = drag(endIndex, OffsetStateUpdater(0, statusState))
                if (action) {
                    val lastItems = currentEvent.changes
                    // Consumes the release so other pointer handlers see it as already handled.
                    for (item in lastItems) {
                        if (item.changedToUp()) {
                            item.consume()
                        }
                    }
                    CouponScreenHost.setValue(statusState, Offset.d)
                } else {
                    CouponScreenHost.setValue(statusState, Offset.d)
                }
            }
        }
    }
}
