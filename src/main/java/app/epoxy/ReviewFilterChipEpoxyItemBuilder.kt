package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ReviewFilterChipEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.reviewFilterChipView(modelInitializer: ReviewFilterChipEpoxyItem.() -> Unit) {
    add(
        ReviewFilterChipEpoxyItem().apply {
            modelInitializer()
        }
    )
}
