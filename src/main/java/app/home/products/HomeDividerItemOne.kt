package app.home.products

import n1.d2_2
import s0.u_2
import u0.k_2
import rx.functions.fn.n_2

internal object HomeDividerItemOne : n_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as k_2
        val changed = (p3 as Number).toInt()
        // composer.v() runs only when changed masked by 0x51 (bits 1, 16, 64) is exactly 16 and
        // composer.r() is true; otherwise u_2.a runs.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // This divider alone uses d2_2.c rather than AppColors.divider, and passes 6 and 432.
            u_2.a(null, 6, d2_2.c, composer, 432, 1)
        }
        return Unit
    }
}
