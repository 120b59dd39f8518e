package ui.scroll

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.a_2
import androidx.compose.ui.Modifier
import ui.scroll.b2_2
import ui.scroll.y1_2
import ui.scroll.z_2
import c0.f1_2
import c0.r0_2
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.platform.LocalLayoutDirection

class ScrollModifierFactory(
    val scrollState: b2_2,
    val isReverseLayout: Boolean
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1478351300)
        val flingBehavior = f1_2.a(composer)
        composer.startReplaceableGroup(773894976)
        composer.startReplaceableGroup(-492369756)
        // Coroutine scope remembered for the lifetime of the composition
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            val canceller = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(canceller)
            remembered = canceller
        }
        composer.endReplaceableGroup()
        val rememberCoroutineScope = (remembered as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composer.endReplaceableGroup()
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
            composer.consume(LocalLayoutDirection) != androidx.compose.ui.unit.LayoutDirection.Rtl || orientation == r0_2.Vertical,
            null,
            scrollState.c
        )
        val layout = ScrollingLayoutElement(scrollState, isReverseLayout)
        val result = z_2.a(semantics, orientation)
            .then(flingBehavior.a())
            .then(scrolling)
            .then(layout)
        composer.endReplaceableGroup()
        return result
    }
}
