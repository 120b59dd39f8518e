// Stand-in for OnRangeChangedListener of com.jaygoo.widget.RangeSeekBar, which no registry here
// serves: told of every change of the range and of the end of each drag.
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStopTrackingTouch()
}
