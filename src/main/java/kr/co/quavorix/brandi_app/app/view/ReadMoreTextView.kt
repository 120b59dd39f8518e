package kr.co.quavorix.brandi_app.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Review text that starts collapsed to the line count its layout gives and shows every line once
 * expanded (ReadMoreClickListener expands it on tap).
 */
class ReadMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    @JvmField
    var expanded: Boolean = false

    private val collapsedMaxLines = maxLines

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines
    }
}
