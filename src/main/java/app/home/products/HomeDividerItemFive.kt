package app.home.products

import app.theme.AppColors
import s0.u_2
import androidx.compose.runtime.Composer
import rx.functions.fn.n_2

internal object HomeDividerItemFive : n_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // composer.skipToGroupEnd() runs only when changed masked by 0x51 is exactly 16 and composer.skipping is
        // true.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the second argument, 40, differs from HomeDividerItemTwo, Three and Four.
            u_2.a(
                null,
                40,
                AppColors.divider,
                composer,
                48,
                1
            )
        }
        return Unit
    }
}
