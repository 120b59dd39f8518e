package epoxybuilder

import app.epoxy.LineColorEpoxyItem

/**
 * A divider line model with the given id, for controllers that set its height and colour and add
 * it themselves.
 */
fun lineEpoxyItem(id: String): LineColorEpoxyItem = LineColorEpoxyItem().id(id)
