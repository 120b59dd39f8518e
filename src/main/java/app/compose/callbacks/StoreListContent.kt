/*
 * Defines two functions with the same name. The composable lays out a start-aligned row that holds
 * the pay amount section only while isLoggedIn() is false. The LazyListScope extension adds the
 * store list items by building LazyColumnContent from its arguments and applying it to the
 * receiver scope.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.payAmountSection
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.base.list.FilterRepositoryHolder
import app.callbacks3.FilterCategory
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.main.tracking.NumberState

@Composable
fun StoreListContent(host: ProductListScreen) {
    val content: @Composable RowScope.() -> Unit = {
        if (!host.viewModel.isLoggedIn()) {
            // With propagateMinConstraints false, the section is measured at its own size; the end
            // padding keeps 16dp after it.
            Box(
                modifier = Modifier.Companion.padding(end = 16.dp),
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false,
                content = { payAmountSection() },
            )
        }
    }
    Row(
        modifier = Modifier.Companion,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

/**
 * The store list's items (see [LazyColumnContent]): the member header, the belt banner, the search
 * bar, the sticky filter header and the sellers.
 */
fun LazyListScope.StoreListContent(
    screen: ProductListScreen,
    filterMenuExpanded: MutableState<Boolean>,
    bindings: State,
    mainState: androidx.compose.runtime.State<NumberState>,
    needsRefresh: MutableState<Boolean>,
    listState: FilterRepositoryHolder,
    bottomSheetState: MutableState<Pair<Boolean, FilterCategory?>>,
    mainViewModel: MainViewModel,
) {
    // Every argument is passed on unchanged, and invoke(this) adds the items to the caller's lazy
    // list.
    LazyColumnContent(screen, filterMenuExpanded, bindings, mainState, needsRefresh, listState, bottomSheetState, mainViewModel).invoke(this)
}
