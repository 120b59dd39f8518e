package app.product

import k2.w_2
import kotlin.jvm.functions.Function1
import u0.g1_2

class InputCountChecker(
    val text: String,
    val state: g1_2<Boolean>
) : Function1<w_2, Unit> {

    override fun invoke(it: w_2) {
        val s = it.b
        val i = s.f
        // Below 2 the state is always false. Otherwise it compares it.e(1, false) with text's last
        // index.
        state.value = if (i >= 2) {
            it.e(1, false) < text.length - 1
        } else {
            false
        }
    }
}
