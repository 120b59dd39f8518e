package app.epoxy

import kr.co.quavorix.brandi_app.app.view.CustomHorizontalScrollView

/**
 * Scrolls the tag strip so that the tag at selectedIndex sits in the middle of it, as far as the
 * strip can scroll. An index with no tag view (the strip was rebuilt since) does nothing.
 */
class CenterScrollRunnable(
    private val scrollView: CustomHorizontalScrollView,
    private val owner: EventTagModel,
    private val selectedIndex: Int,
) : Runnable {
    override fun run() {
        val tagView = owner.tagViews.getOrNull(selectedIndex) ?: return
        val target = tagView.left - (scrollView.width - tagView.width) / 2
        scrollView.smoothScrollTo(target.coerceAtLeast(0), 0)
    }
}
