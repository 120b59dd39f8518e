package space

import app.epoxy.LineColorEpoxyItem

/**
 * Blank space rows for epoxy lists: a line-colour item whose height and colour the caller sets.
 */
object SpaceModelFactory {
    fun create(id: String): LineColorEpoxyItem = LineColorEpoxyItem().id(id)
}
