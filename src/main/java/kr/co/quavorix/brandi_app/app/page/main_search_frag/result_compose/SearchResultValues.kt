package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.base.list.FilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.PagedComposeViewModel
import app.base.ui.SavedValueState
import app.base.ui.showRefreshableContent
import app.filter.ProductFilter
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import java.text.DecimalFormat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** A search result state value as the search result screen reads it. */
internal fun <T> SearchResultScreen.collectValue(state: SavedValueState<T>): T = state.value(this)

/**
 * A filter sheet's result as the search results take it: the returned filter, only when the sheet
 * was applied ("isResult") and carries one ("productFilter").
 */
internal fun onFilterResult(listener: (ProductFilter) -> Unit): (Bundle) -> Unit = { bundle ->
    if (bundle.getBoolean("isResult", false)) {
        bundle.getParcelable<ProductFilter>("productFilter")?.let(listener)
    }
}

/**
 * The search results' list over the controller's list state (pull-to-refresh and the scroll-top
 * button as every refreshable list has them). With showLoading, the screen's loading item ends
 * the list while a page loads; with loadMoreEnabled, the next page is asked for (onRefresh) each
 * time the last item comes into view.
 */
@Composable
internal fun ScreenLazyColumn(
    screen: BaseComposeScreen,
    modifier: Modifier,
    showLoading: Boolean,
    loadMoreEnabled: Boolean,
    controller: FilterRepositoryHolder,
    content: LazyListScope.() -> Unit,
) {
    val pagedViewModel = screen.navigator as? PagedComposeViewModel
    if (loadMoreEnabled && pagedViewModel != null) {
        LaunchedEffect(controller) {
            snapshotFlow {
                val info = controller.listState.layoutInfo
                info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
            }.distinctUntilChanged().filter { it }.collect { pagedViewModel.onRefresh() }
        }
    }
    // Follows the view model's loading flag for as long as the list is shown.
    val loadingState = remember { mutableStateOf(false) }
    if (pagedViewModel != null) {
        DisposableEffect(pagedViewModel) {
            val observer = Observer<Boolean> { loadingState.value = it == true }
            pagedViewModel.isLoading.observeForever(observer)
            onDispose { pagedViewModel.isLoading.removeObserver(observer) }
        }
    }
    val isLoading = loadingState.value
    screen.showRefreshableContent(modifier = modifier, listScrollState = controller) {
        content()
        if (showLoading && isLoading) {
            item(contentType = "Loading") { screen.LoadingContent() }
        }
    }
}

/**
 * The found-product count over the search results, grouped by thousands (12345 shows as
 * "12,345개의 상품을 찾았어요!"), as app.search.ProductCountKt draws it.
 */
@Composable
internal fun ResultCount(count: Int) {
    PretendardText(
        text = DecimalFormat("#,##0").format(count.toDouble()) + "개의 상품을 찾았어요!",
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        style = AppTypography.bodyStyle.copy(color = AppColors.textColor),
    )
}
