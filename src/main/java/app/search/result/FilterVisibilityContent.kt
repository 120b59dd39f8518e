/*
 * Animated-visibility content that calls FilterVisibilityController.showNudge with the stored
 * nudge type and visible flag, the screen's option-filter click handler and a ProductClickAdapter
 * around the same screen.
 */
package app.search.result

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.dialog.filter.NudgeType
import app.search.nudge.FilterVisibilityController
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class FilterVisibilityContent(private val type : NudgeType,
                              private val visible : Boolean,
                              private val receiver: SearchResultScreen) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // A new ProductClickAdapter is made on each call; p1 and p3 go unused and 0 is passed.
        FilterVisibilityController.showNudge(type, visible, receiver::onOptionFilterClick, ProductClickAdapter(receiver), p2, 0)
    }
}
