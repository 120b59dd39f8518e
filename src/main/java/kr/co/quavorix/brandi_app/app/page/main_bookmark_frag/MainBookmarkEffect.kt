/*
 * Effects the view model emits on its eventBus; EffectCollector turns each into a toast, a folder
 * editor dialog or a GNB visibility event.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import folder.editor.FolderEditorTarget
import app.base.ui.Tagged

sealed class MainBookmarkEffect : Tagged {
    data class ShowToast(val message: String) : MainBookmarkEffect()
    data class EditFolder(val folderEditorType: FolderEditorTarget) : MainBookmarkEffect()
    data class SetVisibilityGNB(val isVisible: Boolean) : MainBookmarkEffect()

}
