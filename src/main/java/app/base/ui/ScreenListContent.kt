package app.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.list.FilterRepositoryHolder
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * A screen's list over the given list state, content adding its items. Without a search
 * (isSearchEmpty), pulling the list down asks the screen to reload (dispatchDefaultEvent); while a
 * search is shown the list does not refresh.
 */
@Composable
fun PagerScreenContent(
    screen: BaseComposeScreen,
    modifier: Modifier,
    isSearchEmpty: Boolean,
    listState: FilterRepositoryHolder,
    content: LazyListScope.() -> Unit,
) {
    val list: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState.listState, content = content)
    }
    Box(modifier = modifier) {
        if (isSearchEmpty) {
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = false),
                onRefresh = { screen.dispatchDefaultEvent() },
            ) { list() }
        } else {
            list()
        }
    }
}
