/*
 * Lazy-list item content that, unless the composer can skip it, calls f0.y1_2.a with the composer
 * and a Modifier chain built from 6f and two n1 values.
 */
package app.search.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerItemContent : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * For example, p3 = 16 masks to 16, so the item skips if the composer is skipping; p3 = 17
     * masks to 17 and takes the else branch.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing to redraw while the composer can skip this item
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            f0.y1_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.h_2.d(Modifier, 6f),
                    n1.d2_2.b,
                    n1.q4_2.a,
                ),
                p2,
            )
        }
    }
}
