/*
 * Renders one filter chip in the filter row. The chip's size reports go to an action built from
 * its index and the shared width array, and its click and close taps go to actions built from the
 * filter and the matching callback.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.dialog.filter.FilterSectionType
import app.page.product_epoxy_frag.ExpectSalePriceHideAction
import app.search.result.SearchFilter

@Composable
fun SearchFilterItemContent(
    index: Int,
    filter: SearchFilter,
    onSelected: (FilterSectionType) -> Unit,
    onDismissed: (FilterSectionType) -> Unit,
    values : MutableState<Array<Int>>,
) {
    // Keyed only on index, so the same size callback is kept across recompositions while the chip
    // stays at the same position.
    val onPositionRecord: (IntSize) -> Unit = remember(index) {
        ArrayUpdateAction(index, values) as (IntSize) -> Unit
    }

    val modifier: Modifier = Modifier.onSizeChanged(onPositionRecord)

    // Rebuilt whenever the callback or the filter changes, so the chip never keeps a listener for
    // an earlier filter.
    val onClick: () -> Unit = remember(onSelected, filter) {
        ExpectSalePriceHideAction(onSelected, filter)
    }

    val onClose: () -> Unit = remember(onDismissed, filter) {
        ExpectSalePriceHideAction(onDismissed, filter)
    }

    SearchFilterChip(
        modifier = modifier,
        data = filter,
        clickListener = onClick,
        closeClickListener = onClose,
    )
}
