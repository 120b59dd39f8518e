package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of SignUpTermEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.signUpTermEpoxyItem(modelInitializer: SignUpTermEpoxyItem.() -> Unit) {
    add(
        SignUpTermEpoxyItem().apply {
            modelInitializer()
        }
    )
}
