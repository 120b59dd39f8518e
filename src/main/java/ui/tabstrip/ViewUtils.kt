/*
 * Extension helpers that give a view's start and end x coordinates, its width and its margins.
 * They follow the layout direction and return 0 for a null view.
 */
package ui.tabstrip

import android.view.View
import android.view.ViewGroup

object ViewUtils {

    fun View?.getViewEnd(
        includePadding: Boolean
    ): Int {

        if (this == null)
            return 0


        // In RTL the end edge is the view's left, so padding is added toward the inside; in LTR it
        // is subtracted from the right.
        return if (isRtl) {

            if (includePadding) left + paddingEnd

            else left

        } else {

            if (includePadding) right - paddingEnd

            else right
        }
    }

    fun View?.getViewStart(
        includePadding: Boolean
    ): Int {

        if (this == null)
            return 0

        return if (isRtl) {

            if (includePadding) right - paddingStart

            else right


        } else {

            if (includePadding) left + paddingStart

            else left

        }
    }


    fun View?.getViewWidth(): Int {
        return if (this != null)
            width

        else
            0
    }

    /**
     * The cast throws ClassCastException when the layout params are not MarginLayoutParams.
     */
    fun View?.getMarginEnd(): Int {
        return if (this != null)
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd

        else
            0
    }

    fun View?.getMarginStart(): Int {
        return if (this != null)
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart

        else
            0
    }

    /**
     * A null receiver throws NullPointerException here, unlike the other helpers.
     */
    val View?.isRtl: Boolean
     get() = this!!.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
