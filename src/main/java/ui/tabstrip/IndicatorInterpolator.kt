package ui.tabstrip

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/**
 * How far each edge of the indicator has moved toward the next tab, and how thick it is drawn,
 * for a swipe offset between 0 and 1.
 */
abstract class IndicatorInterpolator {

    abstract fun getLeftEdgeFraction(offset: Float): Float

    abstract fun getRightEdgeFraction(offset: Float): Float

    abstract fun getHeightFraction(offset: Float): Float

    /**
     * Both edges move with the offset, and the thickness stays the same.
     */
    private class Linear : IndicatorInterpolator() {
        override fun getLeftEdgeFraction(offset: Float): Float = offset

        override fun getRightEdgeFraction(offset: Float): Float = offset

        override fun getHeightFraction(offset: Float): Float = 1f
    }

    /**
     * The right edge leads and the left edge follows, so the indicator stretches mid-swipe and
     * is drawn thinner while it is long.
     */
    private class Stretching : IndicatorInterpolator() {
        private val leftEdgeInterpolator: Interpolator = AccelerateInterpolator(3f)
        private val rightEdgeInterpolator: Interpolator = DecelerateInterpolator(3f)

        override fun getLeftEdgeFraction(offset: Float): Float = leftEdgeInterpolator.getInterpolation(offset)

        override fun getRightEdgeFraction(offset: Float): Float = rightEdgeInterpolator.getInterpolation(offset)

        override fun getHeightFraction(offset: Float): Float =
            1f / (1f - getLeftEdgeFraction(offset) + getRightEdgeFraction(offset))
    }

    companion object {
        @JvmField
        val DEFAULT: IndicatorInterpolator = Linear()

        @JvmField
        val ALTERNATE: IndicatorInterpolator = Stretching()
    }
}
