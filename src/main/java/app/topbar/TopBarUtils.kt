package app.topbar

import androidx.fragment.app.t_2
import app.topbar.b_2
import app.topbar.c_2
import java.util.UUID
import n1.a1_2
import n1.c1_2
import kotlinx.coroutines.Job

object TopBarUtils {
    var spring: Job? = null
    var animation: c1_2? = null
    var cache: a1_2? = null
    var holder: p1.a_2? = null

    // Derives the collapsing state from the current whole-pixel offset.
    fun updateState(state: b_2) {
        // Fractions are dropped before comparing, so 47.9 is compared as 47.0.
        val offset = state.b().toInt().toFloat()
        state.d(
            when {
                y2.g_2.a(offset, state.n()) -> c_2.COLLAPSED
                y2.g_2.a(offset, state.g()) -> c_2.EXPANDED
                else -> c_2.MOVING
            }
        )
        // Exactly one of these three flags is true, matching the state just set.
        state.e(state.i() == c_2.COLLAPSED)
        state.o(state.i() == c_2.MOVING)
        state.k(state.i() == c_2.EXPANDED)
    }

    fun uniqueTag(fragment: t_2): String {
        // The random UUID makes tags differ even for two fragments of the same class.
        return fragment::class.java.simpleName + " " + UUID.randomUUID().toString()
    }
}
