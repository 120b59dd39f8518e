/*
 * Renders the folder-list entry at index. When its change bits match the unchanged pattern and
 * composer.r() is true, it calls composer.v instead of drawing. Otherwise it draws a FolderCard
 * whose body is LabelCardContent for a label or FolderCardContent with a text preview for a
 * folder. Each composer.e group opened here is closed by a matching composer.E, including on the
 * throwing path.
 */
package app.bookmark.folder

import androidx.compose.ui.Modifier
import format.ListFormatter

class FolderListItemContent(
    val items: List<FolderItem>,
    val sheetState: FolderBottomSheetScreen,
    val selectionState: f1.u_2<Int>
) : (g0.d_2, Int, u0.k_2, Int) -> Unit {
    override fun invoke(itemScope: g0.d_2, index: Int, composer: u0.k_2, changed: Int) {
        // Bits 0xe hold itemScope's change state. If the caller left them unset, composer.G picks
        // 4 or 2.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.G(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x70 do the same for index, with composer.h picking 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // The mask checks itemScope, index and one caller bit together. For example, 2 | 16 | 128
        // gives exactly 146.
        if ((dirty and 0x2db) == 146 && composer.r()) {
            composer.v()
        } else {
            val item = items[index]
            // Only the two parameter slots are kept. Shifting right by 3 moves the index bits 0x70
            // into the 0xe slot that is passed to FolderCard.render.
            val dirtyArgs = dirty and 0x7e
            composer.e(-1557039775)
            val screen = sheetState
            if (item is FolderItem.Label) {
                composer.e(-1557119756)
                val modifier = itemScope.b(Modifier, a0.n_2.d(300, 0, null, 6))
                FolderCard.render(
                    index,
                    item,
                    modifier,
                    c1.b_2.b(composer, -1792185881, LabelCardContent(screen, item, selectionState, index)),
                    composer,
                    ((dirtyArgs shr 3) and 0xe) or 0xc00
                )
                composer.E()
            } else {
                // Only the Label and Folder subtypes are drawn. Any other item closes its group
                // and throws NoWhenBranchMatchedException.
                if (item !is FolderItem.Folder) {
                    composer.e(-465869086)
                    composer.E()
                    throw NoWhenBranchMatchedException()
                }
                composer.e(-1555473191)
                val contents = ListFormatter.toDisplayList(item.contents)
                // The first five display strings are joined with no separator. take(5) on a
                // shorter list returns the whole list, so 3 entries give their plain concatenation
                // with no ellipsis.
                val joined = contents.take(5).joinToString("")
                // 5개를 넘으면 말줄임 표시
                val preview = if (contents.size > 5) joined + "..." else joined
                val modifier = itemScope.b(Modifier, a0.n_2.d(100, 0, null, 6))
                FolderCard.render(
                    index,
                    item,
                    modifier,
                    c1.b_2.b(composer, -1390253794, FolderCardContent(itemScope, screen, item, selectionState, index, preview)),
                    composer,
                    ((dirtyArgs shr 3) and 0xe) or 0xc00
                )
                composer.E()
            }
            composer.E()
        }
    }
}
