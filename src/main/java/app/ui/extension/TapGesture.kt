package app.ui.extension

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

/**
 * Hears taps on the area (children that take the tap themselves keep it). When the window draws
 * under the keyboard ([isImeEdgeToEdge]), the area keeps clear of the keyboard by its inset, plus
 * [fabShouldAboveImePadding] where a floating button must stay above it.
 */
fun Modifier.tapGesture(
    isImeEdgeToEdge: Boolean = false,
    fabShouldAboveImePadding: Dp? = null,
    onTap: (Offset) -> Unit,
): Modifier {
    val inset = if (isImeEdgeToEdge) {
        val ime = imePadding()
        if (fabShouldAboveImePadding != null) ime.padding(bottom = fabShouldAboveImePadding) else ime
    } else this
    return inset.pointerInput(onTap) { detectTapGestures(onTap = onTap) }
}
