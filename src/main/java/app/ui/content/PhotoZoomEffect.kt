/*
 * Runs a transform-gesture detector inside a pointer-input scope. Each pan, zoom and rotation
 * event goes to a PhotoZoomGestureListener, which holds the screen size in dp and the four mutable
 * states it updates.
 */
package app.ui.content

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.PhotoZoomEffect(
    screenWidthDp: Float,
    screenHeightDp: Float,
    scaleState: MutableState<Float>,
    rotationState: MutableState<Float>,
    offsetXState: MutableState<Float>,
    offsetYState: MutableState<Float>
) {
    // This call suspends for as long as the pointer-input coroutine is active.
    detectTransformGestures(
        onGesture = PhotoZoomGestureListener(
            screenWidthDp,
            screenHeightDp,
            scaleState,
            rotationState,
            offsetXState,
            offsetYState
        )
    )
}
