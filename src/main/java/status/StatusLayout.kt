package status

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading and error states of a screen whose content loads after it opens: a white overlay
 * that takes the touches, a progress bar and an error text, all hidden at first. It is added to
 * the screen's root view (when that is a ViewGroup), over the whole of it.
 */
class StatusLayout(activity: Activity?, root: View?) : FrameLayout(activity ?: root!!.context) {

    /** The white layer that hides the content while it loads or failed to load. */
    val overlay: View = View(context).apply {
        setBackgroundColor(Color.WHITE)
        // Takes the touches, so nothing under it can be pressed.
        isClickable = true
        visibility = GONE
    }

    val progressBar: ProgressBar = ProgressBar(context).apply { visibility = GONE }

    private val errorText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#202429"))
    }

    /** The error message area; its text is errorMessage. */
    val errorLayout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(errorText)
        visibility = GONE
    }

    /** The message the error area shows. */
    var errorMessage: String?
        get() = errorText.text?.toString()
        set(value) {
            errorText.text = value
        }

    init {
        val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(overlay, match)
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (root as? ViewGroup)?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Holds a screen's status layout and switches it to its error state. */
    class Holder(val layout: StatusLayout) {

        /** Hides the progress bar and shows the error message over the content. */
        fun showError() {
            layout.progressBar.visibility = View.GONE
            layout.overlay.visibility = View.VISIBLE
            layout.errorLayout.visibility = View.VISIBLE
        }
    }
}
