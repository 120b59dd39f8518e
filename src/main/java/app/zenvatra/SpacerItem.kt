/*
 * Adds a vertical gap as a lazy-list item: 12 dp when compact is true, 4 dp otherwise.
 */
package app.zenvatra

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

class SpacerItem(private val compact: Boolean) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val height = if (compact) 12 else 4
        Spacer(Modifier.height(height.dp))
    }
}
