/*
 * Draws the list header. It shows a select-all bar built from BookmarkedState's full and selected
 * store id lists, with select-all and delete actions bound to the screen. A divider follows the
 * bar.
 */
package app.zenvatra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.Tv_N_SelectAllBar
import app.theme.AppColors
import androidx.compose.foundation.layout.Spacer

class StickyHeaderContent(
    private val viewModel: ZenvaTraScreen,
    private val uiState: BookmarkedState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Tv_N_SelectAllBar(
            uiState.allZenvaTraIdList.getValue(viewModel),
            uiState.selectedStoreIdList.getValue(viewModel),
            SelectAllStoreAction(viewModel),
            DeleteSelectedStoreAction(viewModel),
        )
        // Padding comes before background in the modifier chain. The 1 dp line is therefore drawn
        // inset 16 dp on each side, not across the full width.
        Spacer(
            Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 16.dp).background(AppColors.divider),
        )
    }
}
