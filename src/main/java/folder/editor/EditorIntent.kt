/*
 * Events the folder editor screen sends to its view model: back or dismiss navigation, save, and
 * folder-name edits carrying the whole TextFieldValue.
 */
package folder.editor

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent

sealed class EditorIntent : PagerScreenEvent {

    sealed class NavigationAction : EditorIntent() {
        object Back : NavigationAction()
        object Dismiss : NavigationAction()
    }

    object Save : EditorIntent()

    sealed class NameChange : EditorIntent() {
        data class FolderName(val changedFolderName: TextFieldValue) : NameChange()
    }
}
