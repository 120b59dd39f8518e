package app.base.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.list.FilterRepositoryHolder
import app.base.list.rememberFilterRepositoryHolder
import app.model.NoItemHolderData

/**
 * A screen's scrolling body: the screen's lazy column over the list state the screen holds, so the
 * screen's effects can scroll the same list that is shown.
 */
@Composable
fun LazyScreenContent(
    screen: BaseComposeScreen,
    modifier: Modifier = Modifier,
    listStateHolder: FilterRepositoryHolder = rememberFilterRepositoryHolder(),
    noItemData: NoItemHolderData? = null,
    content: LazyListScope.() -> Unit,
) {
    screen.CoreLazyColumn(
        modifier = modifier,
        noItemData = noItemData,
        state = listStateHolder,
        content = content,
    )
}
