package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ReviewFilterTitleEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.reviewFilterTitleView(modelInitializer: ReviewFilterTitleEpoxyItem.() -> Unit) {
    add(
        ReviewFilterTitleEpoxyItem().apply {
            modelInitializer()
        }
    )
}
