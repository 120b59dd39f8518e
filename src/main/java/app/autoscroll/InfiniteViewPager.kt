/*
 * Wraps an inflated ViewPager2 for a looping list whose first and last pages are copies, and
 * exposes its RecyclerView, the raw and logical page indexes and the item count. In init an
 * InfiniteScrollListener is passed to l, and that listener reads the count through
 * TotalItemCountReference on every scroll, so adapter changes are seen.
 */
package app.autoscroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brandicorp.brandi3.R
import logging.Logger

open class InfiniteViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle, 0) {
    val viewPager: ViewPager2
    val recyclerView: RecyclerView

    init {
        viewPager =
            LayoutInflater.from(context).inflate(R.layout.layout_viewpager2, this, true)
                .findViewById(R.id.view_pager_infinite)
        // Assumes ViewPager2's first child is its RecyclerView; otherwise the cast throws.
        recyclerView = viewPager.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.run {
            l(InfiniteScrollListener(TotalItemCountReference(this@InfiniteViewPager), this.layoutManager as LinearLayoutManager))
        }
    }

    fun <T, VH : RecyclerView.ViewHolder> setAdapter(adapter: BaseListAdapter<T, VH>) {
        throw NullPointerException()
    }

    // The first and last pages are copies used for looping, so the real position is shifted by one.
    val currentItem: Int
        get() {
            // With zero or one item there are no copies to skip.
            if (totalItemCount <= 1) return 0

            with(viewPager) {
                // With 5 pages, raw 0 (a copy) maps to 2, raw 4 maps to 0 and raw 2 maps to 1.
                val position = if (currentItem == 0) {
                    totalItemCount - 3
                } else if (currentItem == totalItemCount - 1) {
                    0
                } else {
                    this.currentItem - 1
                }

                Logger.d("${this.currentItem} >>> getCurrentItem >>> $position")
                return position
            }
        }

    val realItem: Int
        get() = viewPager.currentItem

    /**
     * This is 0 while no adapter is set.
     */
    val totalItemCount: Int
        get() = viewPager.adapter?.itemCount ?: 0

    class InfiniteScrollListener(
        val totalItemCountGetter: TotalItemCountReference,
        val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val totalItemCount = totalItemCountGetter.get()
            val firstVisiblePosition: Int = layoutManager.i1()
            val lastVisiblePosition: Int = layoutManager.j1()
            // When i1's result is the last index and dx is positive, k0 gets 1, the first real
            // page; the mirror case gives totalItemCount - 2.
            if (firstVisiblePosition == totalItemCount - 1 && dx > 0) {
                recyclerView.k0(1)
            } else if (lastVisiblePosition == 0 && dx < 0) {
                recyclerView.k0(totalItemCount - 2)
            }
        }
    }
}
