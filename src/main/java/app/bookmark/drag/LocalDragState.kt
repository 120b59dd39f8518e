package app.bookmark.drag

import androidx.compose.runtime.staticCompositionLocalOf
import app.bookmark.folder.DragState

/**
 * The drag of bookmarked products onto a folder, provided by LongPressDraggable to the sheet
 * inside it.
 */
val LocalDragState = staticCompositionLocalOf { DragState() }
