package app.topbar

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import rx.functions.fn.n_2

object TopBarContentLambda : n_2<Color, Composer, Int, Unit> {
    /**
     * Draws nothing, and the swatch argument is never read.
     */
    override fun d(swatch: Color, composer: Composer, changed: Int) {
        // Nothing to draw; only skips the group when nothing changed.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
