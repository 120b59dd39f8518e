/*
 * Holds reusable composable item bodies for lazy lists: a full-width 12dp divider in the theme's
 * divider color, and a 32dp gap.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object HomeLambdas {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 12.dp, color = AppColors.dividerColor)
    }

    /**
     * Only the height is set, so the spacer adds vertical space without taking any width.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }
}
