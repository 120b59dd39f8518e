/*
 * Holds the saved edit mode as renderable state, printed as State(editMode=...).
 */
package app.bookmark.ui2

import app.base.ui.SavedValueState
import app.base.ui.StateRenderer

data class EditModeState(
    val editMode: SavedValueState<EditMode>
) : StateRenderer {

    override fun toString(): String = "State(editMode=$editMode)"
}
