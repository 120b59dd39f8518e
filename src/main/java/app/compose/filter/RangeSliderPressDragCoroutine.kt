/*
 * Drives press-and-drag on a two-thumb range slider. Each gesture picks a thumb, jumps it to the
 * touch point, then streams horizontal deltas through onDrag until the pointer lifts or the drag
 * ends. Touch x is mirrored in right-to-left layouts. Drag interactions go to the chosen thumb's
 * interaction source in launched coroutines, so emitting does not suspend pointer handling.
 * dragCallback learns which thumb moved once each gesture finishes.
 */
package app.compose.filter

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Offsets and callbacks are State and are read through value at each use, so updated lambdas take
 * effect without restarting the pointer input.
 */
class RangeSliderPressDragCoroutine(
    private val startSource: MutableInteractionSource,
    private val endSource: MutableInteractionSource,
    private val startOffset: State<Float>,
    private val endOffset: State<Float>,
    private val onDrag: State<(Boolean, Float) -> Unit>,
    private val isRtl: Boolean,
    private val width: Int,
    private val dragCallback: State<(Boolean) -> Unit>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        val logic = RangeSliderLogic(startSource, endSource, startOffset, endOffset, onDrag)
        coroutineScope {
            val scope: CoroutineScope = this
            pointerInputScope.awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                val interaction = DragInteraction.Start()
                // RTL example: width 300 and a touch at 80 give posX 220.
                var posX: Float = if (isRtl) width - down.position.x else down.position.x
                // The thumb closest to the touch is dragged; on a tie the start thumb wins only if it lies past the touch.
                val compare = abs(logic.rawOffsetStart.value - posX).compareTo(abs(logic.rawOffsetEnd.value - posX))
                // Example: start 100, end 200 and a touch at 140 give distances 40 and 60, so the
                // start thumb is chosen.
                var draggingStart: Boolean = if (compare != 0) compare < 0 else startOffset.value > posX

                awaitSlop(down.id, down.type)?.let { slopResult ->
                    val touchSlop = viewConfiguration.touchSlop
                    val slop = if (down.type == PointerType.Mouse) touchSlop * mouseToTouchSlopRatio else touchSlop
                    // When both thumbs sit under the finger, the drag direction decides which one is captured.
                    if (abs(endOffset.value - posX) < slop && abs(startOffset.value - posX) < slop) {
                        val direction = slopResult.second
                        // Leftward movement picks the start thumb in LTR; in RTL a non-negative
                        // direction does.
                        draggingStart = if (isRtl) direction >= 0f else direction < 0f
                        posX += slopResult.first.positionChange().x
                    }
                }

                // Capture the chosen thumb: move it to the touch position and start its drag interaction.
                val capturedStart = draggingStart
                // The offset from the thumb's raw position to posX moves the thumb under the
                // finger before any drag events arrive.
                logic.onDrag.value.invoke(
                    capturedStart,
                    posX - (if (capturedStart) logic.rawOffsetStart else logic.rawOffsetEnd).value,
                )
                scope.launch {
                    (if (capturedStart) logic.startInteractionSource else logic.endInteractionSource).emit(interaction)
                }

                // Catching cancellation lets dragCallback and the finish emission below still run
                // for an interrupted gesture.
                val finishInteraction: DragInteraction = try {
                    val success = horizontalDrag(down.id) { change ->
                        val deltaX = change.positionChange().x
                        // Negating in RTL keeps deltas in the same leading-to-trailing frame as
                        // posX.
                        onDrag.value.invoke(draggingStart, if (isRtl) -deltaX else deltaX)
                    }
                    if (success) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction)
                } catch (e: CancellationException) {
                    DragInteraction.Cancel(interaction)
                }

                dragCallback.value.invoke(draggingStart)
                scope.launch {
                    (if (draggingStart) logic.startInteractionSource else logic.endInteractionSource).emit(finishInteraction)
                }
            }
        }
    }
}
