package factory

import app.epoxy.LineColorEpoxyItem

/**
 * Makes the coloured line (or blank space) rows of the product tab controllers.
 */
object LineColorItemFactory {
    /** A new line row with the given model id; the caller sets its height and colour. */
    fun create(id: String): LineColorEpoxyItem = LineColorEpoxyItem().id(id)
}
