package app.zenvatra

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.Spacers

class SpacerItem(private val compact: Boolean) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A compact item gets the taller gap: 12 dp versus 4 dp.
            val height = if (compact) 12 else 4
            Spacers.spacer(Modifier.height(height.dp), composer)
        }
    }
}
