/*
 * Holds three unrelated callbacks in one class, chosen by kind and casting payload to match: an
 * IntroFragment, a ListSelectLambda, or a list of DayData. Kind 0 ignores p1, kind 1 wraps it in a
 * single-element list, and any other kind treats it as the LazyListScope that receives the items.
 * A payload or argument of the wrong type only throws ClassCastException when invoked, not at
 * construction.
 */
package app.intro

import app.callbacks3.FilterCategory
import app.compose.filter.ListSelectLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kr.co.quavorix.brandi_app.app.page.intro_act.IntroFragment
import app.page.handlers.ListItemAccessor
import brandi.response.DayData
import ui.compose.DayForecastItem

// kind 0: retry after permission, 1: forward a single selection, otherwise: emit list items into a lazy row.
class IntroDispatchLambda(
    private val kind: Int,
    private val payload: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = payload as IntroFragment
                fragment.viewModel.loadInitialData()
            }
            1 -> {
                val dispatch = payload as ListSelectLambda
                dispatch.invoke(listOf(p1 as FilterCategory))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lazyListScope = payload as ArrayList<Any?>
                p1 as LazyListScope
                // The item count is fixed here, but each item reads the list's live size as its
                // second argument.
                val size = lazyListScope.size
                val keyFn = ListItemAccessor(lazyListScope)
                // Each item is a DayForecastItem card, as DayForecastList's itemsIndexed draws it.
                p1.items(size, null, keyFn) { index ->
                    DayForecastItem(index, lazyListScope.size, lazyListScope[index] as DayData)
                }
            }
        }
    }
}
