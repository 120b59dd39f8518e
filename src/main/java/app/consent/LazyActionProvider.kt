/*
 * Groups several no-argument callbacks behind one class, choosing the branch by the kind code
 * given at construction. Each branch casts captured to the type it needs. The branches submit the
 * write form, run an optional nested callback, build and install an order controller on a
 * fragment, or create a prefetch producer.
 */
package app.consent

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteScreen
import com.facebook.imagepipeline.core.ProducerSequenceFactory
import com.facebook.imagepipeline.producers.SwallowResultProducer
import com.facebook.imagepipeline.systrace.FrescoSystrace

class LazyActionProvider(
    private val kind: Int,
    private val captured: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 1 return Unit, kind 2 returns the new controller, and other kinds return
            // a prefetch producer of the image pipeline.
            0 -> {
                (captured as QAWriteScreen).viewModel.sendEvent(QAWriteAction.ClickAction.SubmitClick)
                Unit
            }
            1 -> {
                (captured as (() -> Any?)?)?.invoke()
                Unit
            }
            2 -> {
                val fragment = captured as OrderFragment
                OrderController.Companion
                // The controller gets the fragment's view model, header manager and method
                // references, so its callbacks reach back into this same fragment. The virtual
                // bank text comes from stored preferences with an empty default, so the !! throws
                // only if the preferences still return null.
                val controller = OrderController(
                    mvsWrapper = fragment.viewModel,
                    headerManager = fragment.headerManager,
                    virtualBank = fragment.dataManager.getTable().prefs.getString("virtual_bank_text", "")!!,
                    showSmsErrorDialogFunction = fragment::showSmsErrorDialog,
                    clickOrderRequest = fragment::clickOrderRequest,
                    closeKeyboard = fragment::closeKeyboard,
                    onOpenCouponDialog = fragment::onOpenCouponDialog
                )
                // The controller is stored on the fragment before it is returned, so both the
                // fragment and the caller hold the same instance.
                fragment.baseController = controller
                controller
            }
            else -> {
                // The image pipeline's own lambda: the network fetch sequence with its results
                // swallowed, as a prefetch runs it.
                val sequenceFactory = captured as ProducerSequenceFactory
                FrescoSystrace.isTracing()
                SwallowResultProducer(sequenceFactory.networkFetchEncodedImageProducerSequence)
            }
        }
}
