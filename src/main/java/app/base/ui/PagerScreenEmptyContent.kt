package app.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.EmptyState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * A screen's list: content fills a LazyColumn (it is called with the LazyListScope); while the
 * list has no items, emptyState's message and icon show over it. With isRefreshEnabled, pulling
 * the list down asks the screen to reload (dispatchDefaultEvent).
 */
@Composable
fun BaseComposeScreen.PagerScreenContent(
    modifier: Modifier,
    emptyState: EmptyState,
    isRefreshEnabled: Boolean,
    content: (Any?) -> Any,
) {
    val listState = rememberLazyListState()
    val list: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                content(this as LazyListScope)
            }
            if (listState.layoutInfo.totalItemsCount == 0 && listState.layoutInfo.viewportEndOffset > 0) {
                NoItemContent(Modifier.fillMaxSize(), emptyState.toNoItemHolderData()) {}
            }
        }
    }
    Box(modifier = modifier) {
        if (isRefreshEnabled) {
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = false),
                onRefresh = { dispatchDefaultEvent() },
            ) { list() }
        } else {
            list()
        }
    }
}
