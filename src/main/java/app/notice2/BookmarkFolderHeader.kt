/*
 * Renders a row of bookmark folders where the first folder is pinned at the left and the rest
 * scroll horizontally in a LazyRow with fading edges. Each item writes its measured pixel width
 * into a shared array. An effect keyed on the selected id reads those widths to animate the scroll
 * toward the selected folder. An unknown selected id is reported back through onFolderSelected as
 * the ALL folder id. The ALL id scrolls the row back to its start.
 */
package app.notice2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import colors.EdgeColor
import brandi.response.BookmarkFolderData
import logging.AppLogger.logDebug
import app.ui.extension.horizontalFadingEdge
import app.ui.ScreenMetrics.getScreenWidth

/**
 * Header for the bookmark folders.
 */
@Composable
fun BookmarkFolderHeader(
    selectedFolderId: String,
    folders: List<BookmarkFolderData>,
    onFolderSelected: (String) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    // Widths of the folder items, written as each item gets its size
    val folderWidths = remember(folders.size) { Array(folders.size) { 0 } }

    // Restarts whenever the selection changes, cancelling any scroll animation still running.
    LaunchedEffect(selectedFolderId) {
        if (selectedFolderId != CategoryConstants.ALL.folderId) {
            val folderSelectedIndex = folders.indexOfFirst { it.folderId == selectedFolderId }
            if (folderSelectedIndex != -1) {
                // Offset that puts the selected item in the middle of the screen,
                // minus the first item which stays outside the scrolling row
                val screenCenterX = getScreenWidth()
                val folderStartX = folderWidths[folderSelectedIndex]
                // For example, a 1080 px screen, a 200 px selected item and a 240 px pinned first
                // item give (1080 - 200) / 2 = 440, then an offset of 440 - 240 = 200.
                val folderCenterX = (screenCenterX - folderStartX) / 2
                val centerOffset = folderCenterX - folderWidths[0]

                logDebug("<-- scrollOffset : $centerOffset")
                // LazyRow positions start at folders[1], so folder index i is list item i - 1; the
                // negated offset is passed as the scroll offset.
                lazyListState.animateScrollToItem(folderSelectedIndex - 1, -centerOffset)
            } else {
                // handle selected folder not found
                onFolderSelected(CategoryConstants.ALL.folderId)
            }
        } else {
            lazyListState.animateScrollToItem(0, 0)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = 8.dp),
    ) {
        // The first folder stays fixed outside the scrolling row and is selected only for
        // CategoryConstants.ALL.folderId. Folders must not be empty, or folders[0] throws.
        FolderItem(
            modifier = Modifier
                .onSizeChanged { size -> folderWidths[0] = size.width }
                .padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
            folderData = folders[0],
            selected = selectedFolderId == CategoryConstants.ALL.folderId,
            onFolderSelected = onFolderSelected
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp)
                .horizontalFadingEdge(lazyListState, 28.dp, EdgeColor, "FolderItem1", "FolderItem${folders.lastIndex}"),
            state = lazyListState
        ) {
            for (index in 1 until folders.size) {
                // Keys follow the folder indices, matching the "FolderItem1" and last-index keys
                // passed to horizontalFadingEdge.
                item(key = "FolderItem$index") {
                    FolderItem(
                        modifier = Modifier.onSizeChanged { size -> folderWidths[index] = size.width },
                        folderData = folders[index],
                        selected = folders[index].folderId == selectedFolderId,
                        onFolderSelected = onFolderSelected
                    )
                }
            }
        }
    }
}
