package app.topbar

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

class TitleOffsetLambda(val state: bd.k_2) : Function2<Composer, Int, State<Float>> {
    override fun invoke(composer: Composer, changed: Int): State<Float> {
        composer.startReplaceableGroup(-1366091849)
        composer.startReplaceableGroup(-2050575847)
        val offset = state.b()
        val start = state.a + 20
        // This is the fraction of the way from a+20 to property b; e.g. a=50, b=170, offset 120
        // gives 0.5.
        val result = a0.g_2.c((offset - start) / (state.b - start), composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return result
    }
}
