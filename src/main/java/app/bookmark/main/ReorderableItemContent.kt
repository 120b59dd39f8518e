/*
 * Draws one folder cell inside a reorderable item. The drag flag arrives as the lambda's second
 * argument and drives both the animation target and the value passed into the graphics layer.
 * Folder taps go to FolderItemAction, and the trailing edit callback sends a change request to the
 * screen's view model.
 */
package app.bookmark.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.reorder.ReorderableState
import app.reorder.reorderable
import brandi.response.BookmarkMainData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen
import folder.editor.FolderEditorTarget

/**
 * [ReorderableItem] 컨텐츠 람다
 */
private class ReorderableItemContent(
    private val state: ReorderableState,
    private val folders: List<BookmarkMainData.Data.Folder>,
    private val screen: MainBookmarkScreen,
    private val item: BookmarkMainData.Data.Folder,
    private val selected: Boolean
) : @Composable BoxScope.(isDragging: Boolean) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope, p2: Boolean) {
        val isDragging = p2
        // Remembered so the animated value survives recomposition of the same item. It starts at
        // 0.
        val animatable = remember { Animatable(0f) }

        // Keyed on the drag flag, so each change cancels the running animation and starts a new
        // one. When idle it moves toward 2 and back every 150 ms forever. When dragging it targets
        // 0.
        LaunchedEffect(isDragging) {
            animatable.animateTo(
                targetValue = if (isDragging) 0f else 2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 150,
                        easing = a0.i0_2.c,
                    ),
                    repeatMode = RepeatMode.Reverse,
                )
            )
        }

        // While dragging, the layer receives a constant 0 in place of the animated value.
        Box(
            modifier = Modifier
                .reorderable(state)
                .graphicsLayer { h(if (isDragging) 0f else animatable.value) }
        ) {
            // The fourth argument is true only when there are at least two folders. For example,
            // one folder gives false. The trailing lambda turns a folder id and name into an
            // edit-folder change action.
            BookmarkFolderItem.Content(item, selected, isDragging, folders.size >= 2, FolderItemAction(screen)) { folderId, folderName ->
                screen.viewModel.sendEvent(MainBookmarkAction.EditFolderAction(FolderEditorTarget.Change(folderId, folderName)))
            }
        }
    }
}
