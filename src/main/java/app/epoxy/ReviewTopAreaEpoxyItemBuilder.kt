package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ReviewTopAreaEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.reviewTopAreaEpoxyItem(modelInitializer: ReviewTopAreaEpoxyItem.() -> Unit) {
    add(
        ReviewTopAreaEpoxyItem().apply {
            modelInitializer()
        }
    )
}
