/*
 * Computes a title alpha from state.b() relative to state.a and passes it, with the composer, to
 * a0.g_2.c.
 */
package app.topbar

import u0.p3_2

class TitleAlphaLambda(val state: bd.k_2) : Function2<u0.k_2, Int, p3_2<Float>> {
    override fun invoke(composer: u0.k_2, changed: Int): p3_2<Float> {
        composer.e(958225545)
        val collapsedHeight = state.a
        composer.e(629229517)
        val start = collapsedHeight.toInt().toFloat()
        // For state.a = 100 and b() = 91 this gives (100 - 91) / (115 - 100) = 0.6; for any
        // non-negative state.a the denominator is 15.
        val alpha = if (y2.g_2.a(state.b().toInt().toFloat(), start)) 1.0f
            else (start - state.b().toInt()) / ((collapsedHeight + 15).toInt() - start)
        val result = a0.g_2.c(alpha, composer)
        composer.E()
        composer.E()
        return result
    }
}
