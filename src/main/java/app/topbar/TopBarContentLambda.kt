package app.topbar

import n1.d2_2
import u0.k_2
import rx.functions.fn.n_2

object TopBarContentLambda : n_2<d2_2, k_2, Int, Unit> {
    /**
     * Draws nothing, and the swatch argument is never read.
     */
    override fun d(swatch: d2_2, composer: k_2, changed: Int) {
        // Nothing to draw; only skips the group when nothing changed.
        if ((changed and 0x51) == 0x10 && composer.r()) {
            composer.v()
        }
    }
}
