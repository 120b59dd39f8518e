/*
 * Animation update listener that copies each animated Int onto the height of the fragment's view,
 * so the view's height follows the ValueAnimator frame by frame.
 */
package app.dialog.filter

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class AnimatorHeightUpdater(private val animator: ValueAnimator, private val fragment: BottomFilterDialogFragment) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    this.animator.duration = 100
    // A null animated value leaves the height untouched for that frame.
    val animatedValue = valueAnimator.animatedValue as Int? ?: return

    val view = this.fragment.view
    val layoutParams: ViewGroup.LayoutParams? =
        if (view != null) {
            view.layoutParams
        } else {
            null
        }
    if (layoutParams != null) {
      layoutParams.height = animatedValue
    }

    val currentView = this.fragment.view
    if (currentView != null) {
      // Assigning layoutParams back to the view is what makes it request a new layout with the
      // changed height.
      currentView.layoutParams = layoutParams
    }
  }
}
