/*
 * Tracks which quick menu items are at least half visible and emits each key once it has stayed
 * that visible for a minimum time. scheduleAction receives an item's size, its bounds and the
 * visible bounds, and computes how much of the item overlaps the visible area. When the overlap
 * reaches the threshold, it records a start time in visibleItems; otherwise it drops the entry
 * through cancelAction. A coroutine that runs only while the lifecycle is at least STARTED checks
 * visibleItems every interval, moves entries that are due into impressions and emits their keys on
 * the shared flow. Keys already in impressions are ignored by scheduleAction and by the check, so
 * each key is emitted at most once per instance.
 */
package app.impression

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import response.HomeData.TodayDataBean.QuickMenuDataBean

class DefaultImpressionState(
    lifecycle: Lifecycle,
) : ActionController {

    /**
     * An item qualifies once its start time is at least this far before the check, in the clock's
     * units: started at 1000 and checked at 1500 qualifies, since 1000 <= 1500 - 500.
     */
    private val minVisibleDuration: Long = 500L
    private val checkInterval: Long = 500L
    private val minVisibleFraction: Float = 0.5F

    private val clock: () -> Long = CurrentTimeProvider()
    /**
     * Keeps no emitted keys, so a collector that restarts does not receive an impression
     * again.
     */
    private val eventFlow: MutableSharedFlow<QuickMenuDataBean> = MutableSharedFlow(
        replay = 0,
    )
    private val impressionFlow: SharedFlow<QuickMenuDataBean> = eventFlow.asSharedFlow()
    private val visibleItems: MutableMap<QuickMenuDataBean, VisibleItem> = mutableMapOf()
    private val impressions: MutableMap<QuickMenuDataBean, Impression> = mutableMapOf()

    /**
     * Starts at -1 so that the first pass stores 0 in Impression.impressionLoopCount.
     */
    private var loopCount: Long = -1L

    init {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Items that stayed visible long enough become impressions once, then the check repeats.
                while (true) {
                    loopCount++

                    val now: Long = clock()
                    // Copies the values because emit below can suspend, and scheduleAction or
                    // cancelAction may change the map in the meantime.
                    val newImpressions: List<VisibleItem> = visibleItems.values.toList()
                        .filter { it.startTime <= now - minVisibleDuration }
                        .filter { it.key !in impressions }

                    newImpressions.forEach { item: VisibleItem ->
                        impressions[item.key] = Impression(
                            key = item.key,
                            impressionLoopCount = loopCount,
                        )
                        // With no replay and no buffer, emit waits for current collectors; if
                        // there are none, the key is not delivered but still stays in impressions.
                        eventFlow.emit(item.key)
                    }

                    delay(checkInterval)
                }
            }
        }
    }

    override fun provideScope(): SharedFlow<QuickMenuDataBean> {
        return impressionFlow
    }

    override fun scheduleAction(
        key: QuickMenuDataBean,
        componentSize: IntSize,
        viewBounds: Rect,
        visibleBounds: Rect,
    ) {
        // Keys that were already emitted are never timed again.
        if (key in impressions) return

        val componentArea: Int = componentSize.width * componentSize.height
        val i0: Float = max(a = viewBounds.top, b = visibleBounds.top)
        val i1: Float = min(a = viewBounds.bottom, b = visibleBounds.bottom)
        val intersectionHeight: Float = i1 - i0
        // A negative height means there is no vertical overlap; a zero height passes here, gives a
        // fraction of 0 and reaches the cancel branch below.
        if (intersectionHeight < 0) {
            cancelAction(key)
            return
        }
        val j0: Float = max(a = viewBounds.left, b = visibleBounds.left)
        val j1: Float = min(a = viewBounds.right, b = visibleBounds.right)
        val intersectionWidth: Float = j1 - j0
        if (intersectionWidth < 0) {
            cancelAction(key)
            return
        }
        val intersectionArea: Float = intersectionWidth * intersectionHeight
        // Example: for a 100x100 component with a 100x40 overlap, 4000/10000 = 0.4, which is below
        // 0.5, so the item is cancelled.
        val visibleAreaFraction: Float = intersectionArea / componentArea

        if (visibleAreaFraction >= minVisibleFraction) {
            // Keeps an existing start time so repeated layout callbacks do not restart the timer.
            val item: VisibleItem? = visibleItems[key]
            if (item == null) {
                visibleItems[key] = VisibleItem(
                    key = key,
                    startTime = clock(),
                )
            }
        } else {
            cancelAction(key)
        }
    }

    override fun cancelAction(key: QuickMenuDataBean) {
        // Removing the entry resets the timer, so a later visible report starts timing from zero.
        visibleItems.remove(key)
    }

    data class Impression(
        val key: QuickMenuDataBean,
        val impressionLoopCount: Long,
    )

    data class VisibleItem(
        val key: QuickMenuDataBean,
        val startTime: Long,
    )
}
