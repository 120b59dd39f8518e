package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ProductReviewFilterEpoxyItem2: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.productReviewFilterEpoxyItem(modelInitializer: ProductReviewFilterEpoxyItem2.() -> Unit) {
    add(
        ProductReviewFilterEpoxyItem2().apply {
            modelInitializer()
        }
    )
}
