package app.base.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

/**
 * Adapter that renders [PagerHost] items inside a [HorizontalPager].
 */
class HorizontalPagerContent(private val items: List<PagerHost>) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * Index must be below items.size; the last Int argument is dropped, every item composes with
     * 0.
     */
    override operator fun invoke(scope: PagerScope, index: Int, composer: Composer, i: Int) = items[index].composeContent(composer, 0)
}
