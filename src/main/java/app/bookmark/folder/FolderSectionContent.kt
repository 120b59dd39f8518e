/*
 * Renders row index of the grouped contents as a three-column GridLayout row of FolderRowContent.
 * It uses the same change-bit checks as FolderListItemContent to decide between composer.v and
 * drawing.
 */
package app.bookmark.folder

import core.BookmarkFoldersList
import design.GridLayout

class FolderSectionContent(
    val items: ArrayList<*>,
    val sheetState: FolderBottomSheetScreen,
    val listState: BookmarkFoldersList,
    val isEditable: Boolean
) : (g0.d_2, Int, u0.k_2, Int) -> Unit {
    override fun invoke(itemScope: g0.d_2, index: Int, composer: u0.k_2, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.G(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits (32 or 16 from composer.h) are merged in only when the caller left 0x70
        // unset.
        val checked = if ((changed and 0x70) == 0) dirty or (if (composer.h(index)) 32 else 16) else dirty
        if ((checked and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            // Each element of items must itself be a List, or this cast throws ClassCastException.
            val row = items[index] as List<*>
            composer.e(-1549898522)
            GridLayout.row(
                null,
                3,
                c1.b_2.b(composer, -862362035, FolderRowContent(row, index, sheetState, listState, isEditable)),
                composer,
                432,
                1
            )
            composer.E()
        }
    }
}
