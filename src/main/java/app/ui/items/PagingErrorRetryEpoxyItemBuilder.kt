package app.ui.items

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of PagingErrorRetryEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.pagingErrorRetryEpoxyItem(modelInitializer: PagingErrorRetryEpoxyItem.() -> Unit) {
    add(
        PagingErrorRetryEpoxyItem().apply {
            modelInitializer()
        }
    )
}
