/*
 * Applies each animated Int value as a tint colour to a bound row's tooltip icon.
 */
package app.orderfilter

import android.animation.ValueAnimator
import android.content.res.ColorStateList

class TintUpdateListener internal constructor(private val holder: OrderFilterAdapter.ViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val color = valueAnimator.animatedValue as Int
        holder.tooltipIcon.imageTintList = ColorStateList.valueOf(color)
    }

}
