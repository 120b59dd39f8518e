package app.page.best

import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.PagerScreenEventBase
import app.common.isActiveFragment
import app.filter.ProductFilter
import app.image.ImageState
import app.page.review.ReviewListFragment2
import zoomview.ZoomImageView
import kr.co.quavorix.brandi_app.app.page.NoScreenRequestActivity
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

/** Lambda bodies of several screens, selected by [kind]. */
class BestStateHandler(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {
    /**
     * Each branch casts receiver and p1 to the types its kind expects; a mismatched pairing throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // sendState reducer: replaces the current filter with the captured one
                receiver as ProductFilter
            }
            1 -> {
                val imageView = receiver as ZoomImageView<*>
                val state = p1 as ImageState
                imageView.imageState = state
                Unit
            }
            2 -> {
                val fragment = receiver as ReviewListFragment2
                @Suppress("UNCHECKED_CAST")
                val reviews = p1 as List<Nothing>?
                fragment.reviewListController.reviewDataList = reviews
                Unit
            }
            3 -> {
                val activity = receiver as NoScreenRequestActivity
                val position = p1 as Int?
                val fragment = activity.currentFragment().takeIf { isActiveFragment(it) }
                // The safe call skips the argument when there is no active fragment, so a null
                // position throws only when an event would be sent. The screen moves to position.
                fragment?.viewModel?.sendEvent(PagerScreenEventBase.PagerEventNext.instance.apply { this.position = position!! })
                Unit
            }
            else -> {
                val fragment = receiver as OrderFragment
                val state = p1 as PagerScreenEventBase
                // Any other PagerScreenEventBase state is ignored.
                if (state is PagerScreenEventBase.PagerEventNext) {
                    // Span size and lookup come from the controller's adapter; without the lookup
                    // every item would take one span.
                    val manager = GridLayoutManager(fragment.context, fragment.orderController.spanSize)
                    manager.spanSizeLookup = fragment.orderController.adapter.spanSizeLookup
                    fragment.binding.includeRecyclerView.recyclerView.layoutManager = manager
                    // Offset 0 puts the target item at the top edge, not just somewhere on screen.
                    manager.scrollToPositionWithOffset(state.position, 0)
                }
                Unit
            }
        }
    }
}
