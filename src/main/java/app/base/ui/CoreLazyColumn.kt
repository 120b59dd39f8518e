/*
 * Lays out a screen's lazy column over the holder's list state and runs the caller's builder
 * through a counting scope. That scope passes every call unchanged to the real list scope and
 * tallies what item, items and stickyHeader add. After the builder returns, a zero tally with
 * no-item data appends one placeholder filling the viewport.
 */
package app.base.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.model.NoItemHolderData

/**
 * A screen's lazy column. When [content] adds no item and [noItemData] is given, the screen's
 * [BaseComposeScreen.NoItemContent] fills the list instead.
 */
@Composable
fun BaseComposeScreen.CoreLazyColumn(
    modifier: Modifier = Modifier,
    noItemData: NoItemHolderData? = null,
    state: FilterRepositoryHolder = rememberFilterRepositoryHolder(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // Captured because inside the column builder, this is the list scope, not the screen.
    val screen = this
    LazyColumn(
        modifier = modifier,
        state = state.listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
    ) {
        // A fresh scope is made each time the builder runs, so the tally starts from zero on every
        // pass.
        val scope = ItemCountingScope(this)
        scope.content()
        // Example: a builder calling only items(0) leaves count at 0 and gets the placeholder,
        // while items(3) makes count 3 and shows none.
        if (scope.count == 0 && noItemData != null) {
            item(contentType = "NoItem") {
                screen.NoItemContent(Modifier.fillParentMaxSize(), noItemData) {}
            }
        }
    }
}

/** Passes every item on to [scope] and counts them, so an empty list can be told apart. */
@OptIn(ExperimentalFoundationApi::class)
private class ItemCountingScope(private val scope: LazyListScope) : LazyListScope by scope {
    var count = 0

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        count++
        scope.item(key, contentType, content)
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    ) {
        // Adds the whole batch size, so a batch of zero keeps the list counted as empty.
        this.count += count
        scope.items(count, key, contentType, itemContent)
    }

    override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        count++
        scope.stickyHeader(key, contentType, content)
    }
}
