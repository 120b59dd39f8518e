package app.ui.animation

import android.view.View

/**
 * Fades the view out over 200 ms, then sets it GONE.
 */
fun hide(view: View) {
    view.animate().alpha(0f).setDuration(200).withEndAction { view.visibility = View.GONE }
}

/**
 * Makes the view VISIBLE and fades it in from transparent over 200 ms.
 */
fun show(view: View) {
    view.visibility = View.VISIBLE
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(200)
}
