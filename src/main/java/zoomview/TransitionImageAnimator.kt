package zoomview

import android.view.View

/**
 * The viewer's closing animation: the viewer fades out over 200 ms before it is dismissed.
 */
class TransitionImageAnimator {

    /** True while the closing animation runs, so a second close does not start another. */
    var isAnimating = false
        private set

    fun animateClose(target: View, onEnd: () -> Unit) {
        if (isAnimating) return
        isAnimating = true
        target.animate().alpha(0f).setDuration(200L).withEndAction {
            isAnimating = false
            onEnd()
        }.start()
    }
}
