package app.base.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.Flow

// 수집 루틴
suspend fun Flow<ScrollCommand>.pagerEffectCollector(
    pagerState: PagerState
) {
    // Suspends until the flow completes; every command except ScrollNone resets the pager to page 0.
    collect { command ->
        if (command !is ScrollCommand.ScrollNone) {
            pagerState.scrollToPage(page = 0)
        }
    }
}
