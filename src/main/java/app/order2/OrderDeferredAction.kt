/*
 * Runs one of two deferred actions, chosen by caseIndex, against an untyped target. Case 0 reports
 * an agreed result from the personal customs code terms fragment and navigates back. Every other
 * index builds a network fetch producer chain from a ProducerHolder while holding its monitor.
 */
package app.order2

import android.os.Bundle
import androidx.fragment.app.f0_2
import com.facebook.imagepipeline.producers.a_2
import com.facebook.imagepipeline.producers.s0_2
import kr.co.quavorix.brandi_app.app.page.order_frag.PersonalCustomsCodeAgreeTermFragment
import navigation.FragmentNavigator
import pipeline.ProducerHolder
import pipeline.ProducerMode
import trace.Tracing

class OrderDeferredAction(val caseIndex: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any index other than 0 falls to the else branch, so target must then be a ProducerHolder
        // or the cast throws.
        return when (caseIndex) {
            0 -> {
                val fragment = target as PersonalCustomsCodeAgreeTermFragment
                Bundle().let {
                    it.putBoolean("isResult", true)
                    // The bundle carries isResult true under the agree-term request key and is
                    // handed over before back() pops the fragment.
                    f0_2.a(fragment, "request_key_personal_customs_code_agree_term", it)
                    FragmentNavigator.of(fragment).back()
                    Unit
                }
            }
            else -> {
                val producerHolder = target as ProducerHolder
                val networkFetcher = producerHolder.networkFetcher
                Tracing.isActive()
                // Holding the holder's monitor serializes this assembly with any other code
                // synchronized on the same holder.
                synchronized(producerHolder) {
                    Tracing.isActive()
                    val producerArgs = producerHolder.producerArgs
                    val fetchProducer = s0_2(producerArgs.bufferFactory, producerArgs.bufferPool, networkFetcher)
                    val wrappedProducer = producerHolder.wrapProducer(fetchProducer)
                    val inputProducer = a_2(wrappedProducer)
                    val producerArgs2 = producerHolder.producerArgs
                    producerArgs2.createProducer(
                        inputProducer,
                        producerHolder.featureEnabled && producerHolder.mode != ProducerMode.NEVER,
                        producerHolder.producerOptions
                    )
                }
            }
        }
    }
}
