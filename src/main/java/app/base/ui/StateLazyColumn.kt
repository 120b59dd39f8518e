package app.base.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.empty.EmptyMessage

/**
 * A LazyColumn of the items content adds. When content adds none and isEmptyMessageVisible is
 * set, emptyMessage's text stands centred in its place; isScrollEnabled turns user scrolling on
 * or off.
 */
@Composable
fun StateLazyColumn(
    modifier: Modifier = Modifier,
    emptyMessage: EmptyMessage,
    isScrollEnabled: Boolean = true,
    isEmptyMessageVisible: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            userScrollEnabled = isScrollEnabled,
            content = content,
        )
        // Judged once the list has been measured (its viewport has a height), so a list with items
        // never shows the message on its first frame.
        val layoutInfo = listState.layoutInfo
        if (isEmptyMessageVisible && layoutInfo.viewportSize.height > 0 && layoutInfo.totalItemsCount == 0) {
            PretendardText(
                text = emptyMessage.text,
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.textSecondary,
                fontSize = 14.sp,
            )
        }
    }
}
