package app.base.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.NoItemHolderData
import app.ui.empty.EmptyMessage

/**
 * A lazy column that gives way to its no-item message when it holds no items (the product coupon
 * sheet's list); written from its caller on StateLazyColumn.
 */
@Composable
fun ReplaceableLazyColumn(
    columnModifier: Modifier = Modifier,
    noItemHolderData: NoItemHolderData,
    isVisible: Boolean = true,
    userScrollEnabled: Boolean = true,
    item: LazyListScope.() -> Unit,
) {
    StateLazyColumn(
        modifier = columnModifier,
        emptyMessage = EmptyMessage(noItemHolderData.title),
        isScrollEnabled = userScrollEnabled,
        isEmptyMessageVisible = isVisible,
        content = item,
    )
}
