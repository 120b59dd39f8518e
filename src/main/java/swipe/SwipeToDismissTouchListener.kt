package swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import kotlin.math.abs

/**
 * Moves swipeView up or down with the finger. Released past a quarter of its height, the view
 * leaves the screen in the swipe's direction (when actionListener answers true) and onDismiss
 * runs; otherwise it springs back. Each move reports the translation and the limit to
 * viewMoveListener. A gesture may start with a move (when a parent took it over mid-way): the
 * first event seen is the start.
 */
class SwipeToDismissTouchListener(
    private val swipeView: View,
    private val onDismiss: () -> Unit,
    private val viewMoveListener: (Float, Int) -> Unit,
    private val actionListener: () -> Any?,
) : View.OnTouchListener {

    private var tracking = false
    private var startY = 0f

    private val translationLimit: Int
        get() = swipeView.height / 4

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = true
                startY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (!tracking) {
                    tracking = true
                    startY = event.rawY
                }
                val translationY = event.rawY - startY
                swipeView.translationY = translationY
                viewMoveListener(translationY, translationLimit)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (tracking) {
                    tracking = false
                    release(swipeView.translationY)
                }
            }
        }
        return true
    }

    private fun release(translationY: Float) {
        if (abs(translationY) <= translationLimit || translationLimit == 0) {
            animateTo(0f, null)
            return
        }
        if (actionListener() == true) {
            val target = if (translationY > 0) swipeView.height.toFloat() else -swipeView.height.toFloat()
            animateTo(target, onDismiss)
        } else {
            onDismiss()
        }
    }

    private fun animateTo(translationY: Float, onEnd: (() -> Unit)?) {
        swipeView.animate()
            .translationY(translationY)
            .setDuration(200L)
            .setInterpolator(AccelerateInterpolator())
            .setUpdateListener { viewMoveListener(swipeView.translationY, translationLimit) }
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    swipeView.animate().setListener(null).setUpdateListener(null)
                    onEnd?.invoke()
                }
            })
            .start()
    }
}
