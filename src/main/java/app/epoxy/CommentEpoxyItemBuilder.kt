package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of CommentEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.commentEpoxyItem(modelInitializer: CommentEpoxyItem.() -> Unit) {
    add(
        CommentEpoxyItem().apply {
            modelInitializer()
        }
    )
}
