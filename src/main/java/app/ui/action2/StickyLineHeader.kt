/*
 * Shows a 1dp divider in the sticky row only while StickyLineCheck reports it stuck at the top.
 */
package app.ui.action2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.theme.AppColors

@Composable
fun LazyItemScope.StickyLineHeader(
    listState: FilterRepositoryHolder
) {
    val visibleState = remember {
        // Reads scroll layout on every frame but recomposes only when the Boolean result flips.
        derivedStateOf(StickyLineCheck(0, listState))
    }
    if (visibleState.value as Boolean) {
        Divider(color = AppColors.onStart, thickness = 1.dp)
    }
}
