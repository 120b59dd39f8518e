package app.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder of PaymentCompleteExpandTitleEpoxyItem: makes a new model, runs the block on it to set its id and
 * attributes, and adds it to the controller.
 */
inline fun ModelCollector.paymentCompleteExpandTitle(modelInitializer: PaymentCompleteExpandTitleEpoxyItem.() -> Unit) {
    add(
        PaymentCompleteExpandTitleEpoxyItem().apply {
            modelInitializer()
        }
    )
}
