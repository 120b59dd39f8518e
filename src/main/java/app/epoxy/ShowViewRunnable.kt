/*
 * Shows the holder's second view at zero alpha, then after 100 ms requests a new layout of the
 * parent RecyclerView.
 */
package app.epoxy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArrowIconHolder

class ShowViewRunnable(val target: ArrowIconHolder): Runnable {
    override fun run() {
        with(target) {
            view2.visibility = View.VISIBLE
            view2.alpha = 0f
            // The root's parent must be a RecyclerView, or this cast throws.
            val recyclerView = root.parent as RecyclerView
            root.postDelayed({
                recyclerView.requestLayout()
            }, 100L)
        }
    }
}
