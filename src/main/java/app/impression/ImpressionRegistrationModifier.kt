/*
 * Adds a modifier that lets a composable take part in impression tracking. It uses the
 * ActionController from LocalImpressionState, or a remembered DefaultImpressionState bound to the
 * current lifecycle when none is provided. Each global positioning passes the element's window
 * bounds and the host view's visible rectangle to scheduleAction. A collector hands matching keys
 * to onImpression, and disposal cancels tracking.
 */
package app.impression

import android.graphics.Rect as AndroidRect
import android.view.View
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.ResultListener
import response.HomeData.TodayDataBean.QuickMenuDataBean

fun Modifier.impressionRegistration(
    key: QuickMenuDataBean,
    onImpression: ResultListener,
): Modifier = composed {
    // A provided state is shared by every element below its provider; the fallback belongs to this
    // element alone.
    val impressionState: ActionController = LocalImpressionState.current
        ?: run {
            val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
            // remember keeps one instance across recompositions; without it, each recomposition
            // would start another polling coroutine and lose recorded impressions.
            remember {
                DefaultImpressionState(
                    lifecycle = lifecycleOwner.lifecycle,
                )
            }
        }
    composed(
        inspectorInfo = {
            properties["key"] = key
        },
        factory = {
            val view: View = LocalView.current

            LaunchedEffect(key) {
                // Every element sharing the state receives every key, so each keeps only its own.
                impressionState.provideScope().collect { k: QuickMenuDataBean ->
                    if (key == k) {
                        onImpression(key)
                    }
                }
            }

            DisposableEffect(key) {
                onDispose {
                    // Drops the timing entry so that an element that has left composition cannot
                    // become an impression later.
                    impressionState.cancelAction(key)
                }
            }
            onGloballyPositioned { coordinates: LayoutCoordinates ->
                val viewBounds = coordinates.boundsInWindow()
                val visibleRect: AndroidRect = AndroidRect()
                // Fills visibleRect with the part of the host view that is on screen, which is
                // then compared with the element's window bounds.
                view.getGlobalVisibleRect(visibleRect)
                val visibleBounds = androidx.compose.ui.geometry.Rect(
                    left = visibleRect.left.toFloat(),
                    top = visibleRect.top.toFloat(),
                    right = visibleRect.right.toFloat(),
                    bottom = visibleRect.bottom.toFloat(),
                )
                impressionState.scheduleAction(
                    key = key,
                    componentSize = coordinates.size,
                    viewBounds = viewBounds,
                    visibleBounds = visibleBounds,
                )
            }
        }
    )
}
