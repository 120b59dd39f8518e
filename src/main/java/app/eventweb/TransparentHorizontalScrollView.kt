/*
 * Horizontal scroll view whose fading edges fade to a transparent color rather than a solid one.
 */
package app.eventweb

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.HorizontalScrollView

abstract class TransparentHorizontalScrollView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    /**
     * Alpha 00 makes the color fully transparent.
     */
    override fun getSolidColor(): Int {
        // Make FadingEdge transparent
        return Color.parseColor("#00ffffff")
    }
}
