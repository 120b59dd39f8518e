package app.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.base.ui.ComposeSectionRenderer
import app.base.ui.PagerController
import app.base.ui.PagerHost

/**
 * A pager screen's body: the tab row on top, the pages below it. Each page draws its own screen.
 * On first composition the pager goes to the page the hosting screen reports as current, so a
 * recreated pager comes back on the same tab.
 */
@Composable
fun PagerScreenLayout(
    screen: PagerController,
    pages: List<ComposeSectionRenderer>,
    modifier: Modifier,
    pagerState: PagerState,
    tabRow: @Composable () -> Unit,
    userScrollEnabled: Boolean,
) {
    LaunchedEffect(pagerState) {
        val page = screen.currentPage
        if (page in pages.indices && page != pagerState.currentPage) {
            pagerState.scrollToPage(page)
        }
    }
    // Each page hears whether it is the current one; a page's view model shows its values while
    // selected.
    LaunchedEffect(pagerState.currentPage) {
        pages.forEach { (it as? PagerHost)?.let { host -> PagerHost.PagerStateDefaults.selectPage(host, pagerState.currentPage) } }
    }
    Column(modifier) {
        tabRow()
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            pages[page].composeContent()
        }
    }
}
