package app.banner

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchorPositionProvider(val packedOffset: Long) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Aligns the popup to the window's end edge; the y position is the low half of the packed offset.
        val atAnchorX = windowSize.width - popupContentSize.width
        // Only the low 32 bits are read: 0x0000000A00000014 gives y 20.
        val atAnchorY = (0xffffffffL and packedOffset).toInt()

        return IntOffset(atAnchorX, atAnchorY)
    }
}
