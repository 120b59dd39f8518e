package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of ProductBookmarkCount2EpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.productBookmarkCount2EpoxyItem(modelInitializer: ProductBookmarkCount2EpoxyItem.() -> Unit) {
    add(
        ProductBookmarkCount2EpoxyItem().apply {
            modelInitializer()
        }
    )
}
