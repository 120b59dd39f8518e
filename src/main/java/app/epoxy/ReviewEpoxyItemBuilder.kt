package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ReviewEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.reviewEpoxyItem(modelInitializer: ReviewEpoxyItem.() -> Unit) {
    add(
        ReviewEpoxyItem().apply {
            modelInitializer()
        }
    )
}
