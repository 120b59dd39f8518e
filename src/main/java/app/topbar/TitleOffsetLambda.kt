/*
 * Maps state.b() linearly onto a fraction between state.a + 20 and the property state.b.
 */
package app.topbar

import u0.p3_2

class TitleOffsetLambda(val state: bd.k_2) : Function2<u0.k_2, Int, p3_2<Float>> {
    override fun invoke(composer: u0.k_2, changed: Int): p3_2<Float> {
        composer.e(-1366091849)
        composer.e(-2050575847)
        val offset = state.b()
        val start = state.a + 20
        // For a = 100, property b = 300 and b() = 210, this gives (210 - 120) / 180 = 0.5.
        val result = a0.g_2.c((offset - start) / (state.b - start), composer)
        composer.E()
        composer.E()
        return result
    }
}
