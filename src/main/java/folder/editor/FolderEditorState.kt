/*
 * Holds the folder name field, its count, and flags for the OK button and an existing name.
 */
package folder.editor

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

data class State(
	val folderName: SavedValueState<TextFieldValue>,
	val folderNameCount: SavedValueState<Int>,
	val isEnableOkButton: SavedValueState<Boolean>,
	val isExistFolderName: SavedValueState<Boolean>,
) : PagerScreenState
