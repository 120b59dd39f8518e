package app.bookmark.folder

import core.BookmarkFoldersList
import design.GridLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Each element of items is one grid row and must be a List, or the cast throws.
 */
class FolderSectionContent(
    val items: ArrayList<*>,
    val sheetState: FolderBottomSheetScreen,
    val listState: BookmarkFoldersList,
    val isEditable: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Flags are packed as for single items: itemScope in 0xe, index in 0x70, and caller-set
        // values are kept.
        val checked = if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        if ((checked and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val row = items[index] as List<*>
            composer.startReplaceableGroup(-1549898522)
            // Three columns per row, matching the chunk size of 3 used when items were built.
            GridLayout.row(
                null,
                3,
                composableLambda(composer, -862362035, true, FolderRowContent(row, index, sheetState, listState, isEditable)),
                composer,
                432,
                1
            )
            composer.endReplaceableGroup()
        }
    }
}
