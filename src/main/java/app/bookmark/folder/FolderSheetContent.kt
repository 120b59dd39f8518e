/*
 * Draws a folder's content in a full-size box. While viewState reports a drag, it also overlays a
 * floating preview centered on the pointer. The preview shows the hovered folder's shortened name,
 * a product count badge and up to three stacked thumbnails. Changes to selection and to the drag
 * offset are passed to viewState through launched effects. The box writes its root position and
 * the thumbnail stack size back into viewState, and containerPosition is used to turn root-based
 * drag offsets into local ones.
 */
package app.bookmark.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import color.BadgeTextColor
import color.DefaultTextColor
import color.SelectedTextColor
import component.AppText
import model.BookmarksResponse
import typography.appTypography
import util.splitCharacters

@Composable
internal fun FolderSheetContent(
    isSelected: Boolean,
    viewState: DragState,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
    updateView: Boolean,
    products: List<BookmarksResponse.CollectionProduct>
) {
    // This re-runs only when isSelected changes, and it passes the new value to viewState.
    LaunchedEffect(isSelected) { viewState.onSelectedChanged(isSelected) }

    val offsetBounce = viewState.dragOffset.value
    val isDraggingState = viewState.dragBounds.value

    // The effect is keyed on the offset alone, so onDragMoved fires once per new offset. It
    // receives the bounds value read during that same composition.
    LaunchedEffect(offsetBounce) {
        viewState.onDragMoved(offsetBounce, isDraggingState)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { viewState.containerPosition = it.positionInRoot() }
    ) {
        content()

        if (viewState.isDragging()) {
            // The size stays zero until onSizeChanged first reports a measurement. Until then, the
            // preview's top-left corner sits at the pointer instead of being centered.
            val previewSize = remember { mutableStateOf(IntSize.Zero) }

            // Preview that follows the drag position
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .wrapContentSize()
                    .graphicsLayer {
                        // This subtracts the container origin and half the preview width. For
                        // example, offset x 300, container x 100 and width 200 give 300 - 100 -
                        // 100 = 100.
                        translationX = offsetBounce.x - viewState.containerPosition.x - previewSize.value.width / 2f
                        translationY = offsetBounce.y - viewState.containerPosition.y - previewSize.value.height / 2f
                        // The preview is drawn slightly transparent while updateView is true.
                        alpha = if (updateView) 0.8f else 1f
                    }
                    .onSizeChanged(remember { { size: IntSize -> previewSize.value = size } })
            ) {
                viewState.hoveredFolder.value?.let {
                    // The folder name is cut after five characters
                    val characters = splitCharacters(it.folderName)
                    // A name of exactly five characters is shown whole. A name of seven characters
                    // shows its first five plus "...".
                    val selectedTitle = characters.take(5).joinToString("")

                    AppText(
                        text = if (characters.size > 5) selectedTitle + "..." else selectedTitle,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .zIndex(5f)
                            .align(Alignment.TopCenter),
                        style = appTypography.titleStyle.copy(
                            color = if (isSelected) SelectedTextColor else DefaultTextColor,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(top = 39.dp)
                        .height(136.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    if (products.isNotEmpty()) {
                        // The badge is hidden for an empty list. Counts of 99 and above show
                        // "99+", so 99 itself shows "99+" and 42 shows "42".
                        val total = if (products.size >= 99) "99+" else products.size.toString()

                        AppText(
                            text = total,
                            modifier = Modifier
                                .background(Color.DarkGray, CircleShape)
                                .padding(horizontal = 7.dp, vertical = 3.dp)
                                .zIndex(3f)
                                .align(Alignment.TopEnd),
                            style = appTypography.labelStyle.copy(
                                color = BadgeTextColor,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }

                    // The measured size of the thumbnail stack is stored in
                    // viewState.thumbnailSize.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { viewState.thumbnailSize = it }
                    ) {
                        // Up to three thumbnails, stacked with the first one on top
                        products.take(3)
                            .forEachIndexed { index, product ->
                                AsyncImage(
                                    model = product.img,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = (index * 16).dp, end = 8.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .height(128.dp)
                                        .border(3.dp, Color.DarkGray, RoundedCornerShape(10.dp))
                                        .background(Color.DarkGray, RoundedCornerShape(10.dp))
                                        .aspectRatio(0.8888889f)
                                        .zIndex((2 - index).toFloat()),
                                    contentScale = ContentScale.Crop
                                )
                            }
                    }
                }
            }
        }
    }
}
