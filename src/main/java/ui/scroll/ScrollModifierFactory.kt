/*
 * Function object that builds a scrolling Modifier inside composition from a scroll state and a
 * reverse flag. It gets a fling behavior and a coroutine scope held in the composer's slot, then
 * chains z_2 orientation handling, the fling modifier, a_2.c scrolling and ScrollingLayoutElement
 * onto a semantics modifier. Every composer.e call is matched by a later E call.
 */
package ui.scroll

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.a_2
import androidx.compose.ui.Modifier
import ui.scroll.b2_2
import ui.scroll.y1_2
import ui.scroll.z_2
import c0.f1_2
import c0.r0_2
import d2.e2_2
import kotlin.coroutines.EmptyCoroutineContext
import u0.c0_2
import u0.k_2
import u0.m0_2

class ScrollModifierFactory(
    val scrollState: b2_2,
    val isReverseLayout: Boolean
) : (Modifier, k_2, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: k_2, changed: Int): Modifier {
        composer.e(1478351300)
        val flingBehavior = f1_2.a(composer)
        composer.e(773894976)
        composer.e(-492369756)
        // Coroutine scope remembered for the lifetime of the composition
        var remembered = composer.f()
        // A new c0_2 is built and passed to A only when f() returns k_2.a_2.a; otherwise the value
        // from f() is reused.
        if (remembered == k_2.a_2.a) {
            val canceller = c0_2(m0_2.f(EmptyCoroutineContext, composer))
            composer.A(canceller)
            remembered = canceller
        }
        composer.E()
        val rememberCoroutineScope = (remembered as c0_2).a
        composer.E()
        val semantics = i2.o_2.a(
            Modifier,
            false,
            y1_2(scrollState, rememberCoroutineScope, isReverseLayout)
        )
        val orientation = if (isReverseLayout) r0_2.Vertical else r0_2.Horizontal
        val scrolling = a_2.c(
            Modifier,
            scrollState,
            orientation,
            flingBehavior,
            true,
            composer.H(e2_2.k_4) != y2.o_2.Rtl || orientation == r0_2.Vertical,
            null,
            scrollState.c
        )
        val layout = ScrollingLayoutElement(scrollState, isReverseLayout)
        val result = z_2.a(semantics, orientation)
            .then(flingBehavior.a())
            .then(scrolling)
            .then(layout)
        // This closes the first e call; the two later e calls were closed by the earlier E calls.
        composer.E()
        return result
    }
}
