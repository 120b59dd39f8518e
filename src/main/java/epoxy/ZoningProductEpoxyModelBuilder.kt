package epoxy

import app.epoxy.ZoningItemEpoxyItem
import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ZoningItemEpoxyItem (a product cell of a three-column zoning grid): makes a new
 * model, runs the block on it to set its id and attributes, and adds it to the controller.
 */
inline fun ModelCollector.zoningProductEpoxyModel(modelInitializer: ZoningItemEpoxyItem.() -> Unit) {
    add(
        ZoningItemEpoxyItem().apply {
            modelInitializer()
        }
    )
}
