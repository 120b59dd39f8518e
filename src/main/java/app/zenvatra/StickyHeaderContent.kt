package app.zenvatra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.SelectAllHeader
import app.theme.AppColors
import app.ui.layout.Spacers

class StickyHeaderContent(
    private val viewModel: ZenvaTraScreen,
    private val uiState: BookmarkedState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change flags match and the composer allows
        // skipping. Otherwise the header is redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SelectAllHeader(
                uiState.allZenvaTraIdList.getValue(viewModel),
                uiState.selectedStoreIdList.getValue(viewModel),
                SelectAllStoreAction(viewModel),
                DeleteSelectedStoreAction(viewModel),
                composer,
                72
            )
            // Padding is applied before background, so the colored 1 dp line is inset 16 dp on
            // each side.
            Spacers.spacer(
                Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 16.dp).background(AppColors.divider),
                composer
            )
        }
    }
}
