/*
 * Shows a row of dot ImageViews, one for each of totalCount, and marks the dot at position with
 * selectedDrawable. Size, margins and drawables are plain fields that are read only when
 * rebuildDots runs, so set them before calling it.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.brandicorp.brandi3.R
import app.ui.ScreenMetrics

class CircleIndicator(private val context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    var position: Int = 0
    var totalCount: Int = 0

    private val dots: ArrayList<ImageView> = arrayListOf()

    var marginLeft: Int = 0
    var marginTop: Int = 0
    var marginRight: Int = 0
    var marginBottom: Int = 0

    var dotSize: Int = ScreenMetrics.dpToPx(7f)

    var selectedDrawable: Int = R.drawable.a_banner_icon_page_s
    var unselectedDrawable: Int = R.drawable.a_banner_icon_page_n

    /**
     * Clears both the children and dots so they stay index-aligned; a totalCount of 0 leaves an
     * empty row.
     */
    fun rebuildDots() {
        removeAllViews()
        dots.clear()

        for (i: Int in 0 until totalCount) {
            val imageView = ImageView(context)
            val params = LayoutParams(dotSize, dotSize)
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            imageView.layoutParams = params
            dots.add(imageView)
            this.addView(dots[i])
        }

        highlightPosition(position)
    }

    /**
     * Resets every dot, then selects the one at the matching index; an out-of-range newPosition
     * leaves all dots unselected. The position field is not updated.
     */
    fun highlightPosition(newPosition: Int) {
        dots.forEachIndexed { index, imageView ->
            imageView.setImageResource(unselectedDrawable)
            if (index == newPosition) {
                imageView.setImageResource(selectedDrawable)
            }
        }
    }

    /**
     * Converts dp to px; the new size takes effect only on the next rebuildDots.
     */
    fun setDotImageSize(imageSize: Float) {
        this.dotSize = ScreenMetrics.dpToPx(imageSize)
    }
}
