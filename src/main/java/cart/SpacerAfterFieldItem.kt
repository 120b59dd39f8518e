/*
 * Renders a full-width, background-coloured spacer whose height follows the resolver's bottom
 * padding.
 */
package cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors

internal class SpacerAfterFieldItem(
    private val resolver: CartScreenResolver,
) {
    @Composable
    fun render(scope: LazyItemScope) {
        // The height is the resolver's bottomPadding plus 16 dp, read on each recomposition, so a
        // bottom padding of 56 dp gives a 72 dp spacer.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(resolver.bottomPadding + 16.dp).background(
                color = AppColors.background,
                shape = RectangleShape
            )
        )
    }
}
