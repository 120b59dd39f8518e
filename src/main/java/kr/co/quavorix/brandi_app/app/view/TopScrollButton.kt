/*
 * An image button that passes each visibility value to visibilityListener after applying it. The
 * listener runs even when the value is unchanged.
 */
package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class TopScrollButton(context: Context, attr: AttributeSet) : AppCompatImageButton(context, attr) {
    var visibilityListener: ((visibility: Int) -> Unit)? = null
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityListener?.invoke(visibility)
    }
}
