package app.bookmark.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.bookmark.drag.LocalDragState
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import brandi.response.ProductListData

/**
 * Hosts a drag of bookmarked products onto a folder: content reads the drag through
 * LocalDragState, and while a drag runs a badge with the number of dragged products follows the
 * pointer. enabled lets a long press start a drag; dropEnabled lets a drop onto a folder count.
 */
@Composable
fun LongPressDraggable(
    enabled: Boolean,
    dropEnabled: Boolean,
    draggedItems: List<ProductListData.ProductDataBean>,
    content: @Composable BoxScope.() -> Unit,
) {
    val state = remember { DragState() }
    // Applied after each composition; the ticked products go along with a drag that is not
    // running yet.
    SideEffect {
        state.isEnabled = enabled
        state.isDropEnabled = dropEnabled
        if (!state.isDragging) state.draggedItems = draggedItems
    }

    CompositionLocalProvider(LocalDragState provides state) {
        val origin = remember { mutableStateOf(androidx.compose.ui.geometry.Offset.Zero) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { origin.value = it.positionInRoot() }
        ) {
            content()

            if (state.isDragging) {
                // Centred on the pointer once its size is known.
                val badgeSize = remember { mutableStateOf(IntSize.Zero) }
                Box(
                    modifier = Modifier
                        .zIndex(2f)
                        .onSizeChanged { badgeSize.value = it }
                        .graphicsLayer {
                            val position = state.offset.value - origin.value
                            translationX = position.x - badgeSize.value.width / 2f
                            translationY = position.y - badgeSize.value.height / 2f
                        }
                        .background(AppColors.primary, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    PretendardText(
                        text = state.draggedItems.size.coerceAtLeast(1).toString(),
                        style = AppTheme.typography.Label.copy(color = Color.White),
                    )
                }
            }
        }
    }
}
