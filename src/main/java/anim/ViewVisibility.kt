package anim

import android.view.View

private const val FADE_DURATION = 200L

/**
 * Fades the view out and sets it GONE once the fade ends. A view that is already GONE is left
 * alone.
 */
fun View.hideView() {
    if (visibility == View.GONE) return
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(FADE_DURATION)
        .withEndAction { visibility = View.GONE }
        .start()
}

/**
 * Makes the view VISIBLE and fades it in from transparent.
 */
fun View.showView() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(FADE_DURATION)
        .start()
}
