package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The transform-gesture callback of the zoomable photo preview (centroid, pan, zoom, rotation).
 * Zoom multiplies the scale, kept between 1x and 5x; rotation adds up; pan moves the photo, but
 * not further from the centre than the scaled photo overhangs the screen on each side (half the
 * extra size), so a photo at 1x stays in place.
 */
internal class PhotoZoomGestureListener(
    private val screenWidthDp: Float,
    private val screenHeightDp: Float,
    private val scaleState: MutableState<Float>,
    private val rotationState: MutableState<Float>,
    private val offsetXState: MutableState<Float>,
    private val offsetYState: MutableState<Float>
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val scale = (scaleState.value * zoom).coerceIn(1f, 5f)
        scaleState.value = scale
        rotationState.value += rotation
        val maxX = (scale - 1f) * screenWidthDp / 2f
        val maxY = (scale - 1f) * screenHeightDp / 2f
        offsetXState.value = (offsetXState.value + pan.x * scale).coerceIn(-maxX, maxX)
        offsetYState.value = (offsetYState.value + pan.y * scale).coerceIn(-maxY, maxY)
    }
}
