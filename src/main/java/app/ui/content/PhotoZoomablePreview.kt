/*
 * Shows an image filling its box that the user can pan, pinch-zoom and rotate. Four remembered
 * states start at identity: scale 1, rotation 0 and both offsets 0. The gesture detector writes
 * them, and the image modifiers read them back to move and transform the image.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import coil.compose.AsyncImage

@Composable
fun PhotoZoomablePreview(model: Comparable<*>?, modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize()) {
        // The screen size in dp comes from the current configuration and is passed to the gesture
        // listener.
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp.toFloat()
        val screenHeightDp = configuration.screenHeightDp.toFloat()
        val rotationState = remember { mutableStateOf(0f) }
        val scaleState = remember { mutableStateOf(1f) }
        val offsetXState = remember { mutableStateOf(0f) }
        val offsetYState = remember { mutableStateOf(0f) }
        // It is remembered so the same instance survives recomposition. The offset is read in the
        // placement phase, so a pan causes re-layout only.
        val offsetLambda = remember {
            PhotoOffsetLambda(offsetXState, offsetYState)
        }
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .offset(offsetLambda)
                .graphicsLayer(
                    scaleX = scaleState.value,
                    scaleY = scaleState.value,
                    rotationZ = rotationState.value
                )
                .pointerInput(Unit) {
                    PhotoZoomEffect(
                        screenWidthDp = screenWidthDp,
                        screenHeightDp = screenHeightDp,
                        scaleState = scaleState,
                        rotationState = rotationState,
                        offsetXState = offsetXState,
                        offsetYState = offsetYState
                    )
                },
            contentScale = ContentScale.Fit
        )
    }
}
