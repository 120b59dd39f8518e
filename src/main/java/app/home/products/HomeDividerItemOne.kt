package app.home.products

import androidx.compose.ui.graphics.Color
import s0.u_2
import androidx.compose.runtime.Composer
import rx.functions.fn.n_2

internal object HomeDividerItemOne : n_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // composer.skipToGroupEnd() runs only when changed masked by 0x51 (bits 1, 16, 64) is exactly 16 and
        // composer.skipping is true; otherwise u_2.a runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This divider alone uses Color.White rather than AppColors.divider, and passes 6 and 432.
            u_2.a(null, 6, Color.White, composer, 432, 1)
        }
        return Unit
    }
}
