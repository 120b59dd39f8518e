// Stand-in for FlowLayoutManager of com.xiaofeng.android:flowlayoutmanager, which no registry here
// serves. A small flow layout: items go left to right and wrap onto a new row when the next one
// does not fit, each row lined up by the alignment; the rows scroll vertically.
package com.xiaofeng.flowlayoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out every item in one pass: each onLayoutChildren scraps the attached views and then fills
 * rows, measuring items until the next one's margin-inclusive width would overflow the padded
 * width; that item is held over to start the next row. Rows stack downward by their tallest item,
 * and RIGHT shifts a row by its leftover space. Scrolling moves all laid-out children, with
 * scrollOffset clamped between 0 and contentHeight minus height.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var alignment = Alignment.LEFT
    private var scrollOffset = 0
    private var contentHeight = 0

    fun setAlignment(alignment: Alignment): FlowLayoutManager {
        this.alignment = alignment
        requestLayout()
        return this
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val itemCount = state.itemCount
        if (itemCount == 0) {
            contentHeight = 0
            scrollOffset = 0
            return
        }
        // With no width given (unspecified measure), everything goes on one row.
        val rowSpace = if (widthMode == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else width - paddingLeft - paddingRight
        var rowTop = paddingTop
        var position = 0
        var pending: View? = null
        while (position < itemCount || pending != null) {
            val row = ArrayList<View>()
            var rowWidth = 0
            var rowHeight = 0
            while (true) {
                val view = pending ?: if (position < itemCount) {
                    recycler.getViewForPosition(position++).also {
                        addView(it)
                        measureChildWithMargins(it, 0, 0)
                    }
                } else break
                pending = null
                val viewWidth = outerWidth(view)
                if (row.isNotEmpty() && rowWidth.toLong() + viewWidth > rowSpace) {
                    pending = view
                    break
                }
                row.add(view)
                rowWidth += viewWidth
                rowHeight = maxOf(rowHeight, outerHeight(view))
            }
            var left = paddingLeft
            if (alignment == Alignment.RIGHT && rowSpace != Int.MAX_VALUE) left += rowSpace - rowWidth
            for (view in row) {
                val params = view.layoutParams as RecyclerView.LayoutParams
                val viewLeft = left + params.leftMargin
                val viewTop = rowTop + params.topMargin - scrollOffset
                layoutDecorated(
                    view, viewLeft, viewTop,
                    viewLeft + getDecoratedMeasuredWidth(view),
                    viewTop + getDecoratedMeasuredHeight(view)
                )
                left += outerWidth(view)
            }
            rowTop += rowHeight
        }
        contentHeight = rowTop + paddingBottom
        // Keep the offset in range after the content shrank.
        val maxOffset = maxOf(0, contentHeight - verticalSpace())
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - verticalSpace())
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    private fun verticalSpace(): Int = height

    private fun outerWidth(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    private fun outerHeight(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
    }
}
