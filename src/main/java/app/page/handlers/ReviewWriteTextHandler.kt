/*
 * Selector-driven callback bound to a view model. Selector 0 forwards entered text as a
 * ReviewHeightEvent; other selectors map the folder view model's selected folder.
 */
package app.page.handlers

import base.BaseViewModel
import folder.FolderMapper
import folder.FolderState
import folder.FolderViewModel

class ReviewWriteTextHandler(
    val owner: BaseViewModel,
    val selector: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                val target = owner as ReviewSizeSelectionViewModel
                val text = value as String
                target.eventSender.send(ReviewSizeSelectionEvent.ReviewHeightEvent(text))
                return Unit
            }
            else -> {
                val target = owner as FolderViewModel
                val folder = value as FolderState
                // The result comes from FolderViewModel.selectedFolder, not from the passed
                // FolderState. It is null when no folder is selected.
                return target.selectedFolder?.let { FolderMapper.toFolderItem(it) }
            }
        }
    }
}
