/*
 * Derives a delta from each event through m1.d_2.d and eh.g_2.h and negates it when reversed is
 * true. It then passes the delta, with the accumulator's a value, to whichever callback the state
 * holds at that moment.
 */
package app.compose.filter

import androidx.compose.runtime.MutableState

class ScrollDeltaCallback(
    private val callbackState: MutableState<*>,
    private val accumulator: kotlin.jvm.internal.f0_2,
    private val reversed: Boolean,
) : Function1<x1.v_2, Unit> {

    override fun invoke(event: x1.v_2) {
        val delta = m1.d_2.d(eh.g_2.h(event, false))
        @Suppress("UNCHECKED_CAST")
        val callback = callbackState.value as Function2<Any?, Any?, Unit>
        callback.invoke(accumulator.a, if (reversed) -delta else delta)
    }
}
