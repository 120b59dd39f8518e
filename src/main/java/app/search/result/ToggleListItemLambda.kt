/*
 * Builds a new list from the PagedListState snapshot for the view model, ignoring the list passed
 * in, with item either removed or appended.
 */
package app.search.result

import android.os.Parcelable
import app.base.ui.PagedListState
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel

internal class ToggleListItemLambda(
    private val viewModel: SearchResultViewModel,
    private val source: PagedListState,
    private val remove: Boolean,
    private val item: Parcelable
) : (List<Any>) -> List<Any> {

    override fun invoke(list: List<Any>): List<Any> {
        val copy = source.snapshotFor(viewModel).toMutableList()
        if (remove) {
            // Removes only the first equal element and does nothing if the item is absent.
            copy.remove(item)
        } else {
            copy.add(item)
        }
        return copy
    }
}
