package kr.co.fenlerex.core.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.BaseEpoxyAdapter

/**
 * A vertical GridLayoutManager that pins the current sticky header (a model the Epoxy adapter
 * reports through isStickyHeader) to the top of the list, the way Epoxy's
 * StickyHeaderLinearLayoutManager does for a linear list. The next header pushes the pinned one up
 * as it reaches it. The adapter is told through setupStickyHeaderView and teardownStickyHeaderView
 * when a view starts and stops being the pinned header.
 */
open class StickyHeaderGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    private var adapter: BaseEpoxyAdapter? = null

    /** Adapter positions of the sticky headers, in ascending order. */
    private val headerPositions = ArrayList<Int>()

    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    private val headerPositionsObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = calculateHeaderPositions()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = calculateHeaderPositions()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = calculateHeaderPositions()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            calculateHeaderPositions()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?,
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        if (adapter === newAdapter) return
        adapter?.unregisterAdapterDataObserver(headerPositionsObserver)
        // Only Epoxy adapters know which models are sticky headers; any other adapter has none.
        adapter = newAdapter as? BaseEpoxyAdapter
        adapter?.registerAdapterDataObserver(headerPositionsObserver)
        calculateHeaderPositions()
    }

    private fun calculateHeaderPositions() {
        headerPositions.clear()
        val adapter = adapter ?: return
        for (position in 0 until adapter.itemCount) {
            if (adapter.isStickyHeader(position)) headerPositions.add(position)
        }
        // The pinned header no longer matches once its position stops being a header.
        if (stickyHeader != null && stickyHeaderPosition !in headerPositions) {
            stickyHeaderPosition = RecyclerView.NO_POSITION
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        withoutStickyHeader { super.onLayoutChildren(recycler, state) }
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        val scrolled = withoutStickyHeader { super.scrollVerticallyBy(dy, recycler, state) }
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    override fun findFirstVisibleItemPosition(): Int =
        withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findLastVisibleItemPosition(): Int =
        withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    /**
     * Runs [block] with the pinned header detached, so the grid's own layout and position lookups
     * see only the list's rows.
     */
    private inline fun <T> withoutStickyHeader(block: () -> T): T {
        val header = stickyHeader
        if (header != null) detachView(header)
        val result = block()
        if (header != null) attachView(header)
        return result
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val firstVisible = withoutStickyHeader { super.findFirstVisibleItemPosition() }
        // The header to pin is the last one at or above the first visible row.
        val headerIndex = headerPositions.indexOfLast { it <= firstVisible }
        val headerPosition = if (firstVisible == RecyclerView.NO_POSITION || headerIndex < 0) {
            RecyclerView.NO_POSITION
        } else {
            headerPositions[headerIndex]
        }
        if (headerPosition == RecyclerView.NO_POSITION || headerPositionIsInPlace(headerPosition)) {
            clearStickyHeader(recycler)
            return
        }
        if (stickyHeaderPosition != headerPosition) {
            clearStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        }
        val header = stickyHeader ?: return
        // The next header pushes the pinned one up once it reaches the pinned header's bottom.
        val nextHeaderView = headerPositions.getOrNull(headerIndex + 1)?.let { findViewByPosition(it) }
        val offset = if (nextHeaderView != null && nextHeaderView.top < paddingTop + header.height) {
            nextHeaderView.top - (paddingTop + header.height)
        } else {
            0
        }
        header.translationY = offset.toFloat()
    }

    /** Whether the header's own row is on screen at or below the top, so nothing needs pinning. */
    private fun headerPositionIsInPlace(position: Int): Boolean {
        val view = withoutStickyHeader { findViewByPosition(position) } ?: return false
        return view !== stickyHeader && view.top >= paddingTop
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val header = recycler.getViewForPosition(position)
        adapter?.setupStickyHeaderView(header)
        addView(header)
        measureChildWithMargins(header, 0, 0)
        val left = paddingLeft
        val top = paddingTop
        layoutDecoratedWithMargins(
            header, left, top, left + getDecoratedMeasuredWidth(header), top + getDecoratedMeasuredHeight(header)
        )
        // Kept out of the grid's recycling while it is pinned.
        ignoreView(header)
        stickyHeader = header
        stickyHeaderPosition = position
    }

    private fun clearStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        header.translationY = 0f
        adapter?.teardownStickyHeaderView(header)
        stopIgnoringView(header)
        removeView(header)
        recycler?.recycleView(header)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        clearStickyHeader(recycler)
        super.onDetachedFromWindow(view, recycler)
    }
}
