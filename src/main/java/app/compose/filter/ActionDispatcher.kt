/*
 * Wraps an integer id and an untyped target as a no-argument function, so one class can stand in
 * for several different callbacks. Invoking it picks a branch by id and casts the target to the
 * type that branch expects. The id and target must be paired correctly, because a cast is checked
 * only when the function is invoked, and a mismatch throws ClassCastException then.
 */
package app.compose.filter

import app.action.ActionTrigger
import app.image.ImageProducerSequences
import app.page.AbsBaseFragment
import app.page.NestedPageFragment
import app.viewmodel.SharedViewModel
import com.facebook.imagepipeline.producers.LocalExifThumbnailProducer
import com.facebook.imagepipeline.producers.f0_2
import com.facebook.imagepipeline.producers.g0_2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.OptionSelectionListener
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionController
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment

/**
 * id 값에 따라 target 에 대한 동작을 실행한다.
 */
class ActionDispatcher(val id: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // Ids 0 and 1 run the target only for its side effect and return Unit, discarding
            // whatever the target itself returns.
            0 -> {
                (target as DeferredAction).invoke()
                Unit
            }
            1 -> {
                (target as ActionTrigger).invoke()
                Unit
            }
            2 -> {
                // requireParentFragment throws if the fragment has no parent fragment, so id 2
                // must only be invoked after the fragment is attached to one.
                val parent = (target as NestedPageFragment).requireParentFragment()
                (parent as AbsBaseFragment<*, *>).viewModel as SharedViewModel
            }
            3 -> {
                val fragment = target as ProductOptionDialogFragment
                ProductOptionController(
                    fragment.optionContext(),
                    OptionSelectionListener(fragment, fragment.optionContext()),
                )
            }
            else -> {
                // Every id other than 0 to 3, negatives included, lands here, so any such id needs
                // an ImageProducerSequences target.
                val sequences = target as ImageProducerSequences
                val factory = sequences.producerFactory
                val byteBufferFactory = factory.byteBufferFactory
                val contentResolver = factory.contentResolver
                val executors = factory.executors
                // The first argument and both array entries are built from the same executors,
                // byte buffer factory and content resolver taken from the sequences' producer
                // factory.
                sequences.buildLocalSequence(
                    f0_2(executors.readExecutor(), byteBufferFactory, contentResolver),
                    arrayOf(
                        g0_2(executors.readExecutor(), byteBufferFactory),
                        LocalExifThumbnailProducer(executors.thumbnailExecutor(), byteBufferFactory, contentResolver),
                    ),
                )
            }
        }
    }
}
