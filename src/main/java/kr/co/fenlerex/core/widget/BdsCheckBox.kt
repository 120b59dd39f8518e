/*
 * Renders a checkbox as an image whose drawable is picked from the checked state and shape style,
 * then recoloured for the enabled state. The constructor reads the style, checked, enabled and
 * colour attributes, draws once, and only then sets initialized. Until that point the checked
 * setter and setEnabled skip redrawing, so attribute assignments do not draw with half-read
 * settings. After construction, each change to checked or enabled rebuilds the drawable through
 * updateDrawable.
 */
package kr.co.fenlerex.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.compose.ActionDispatcher
import az.BdsAttrs
import com.brandicorp.brandi3.R
import f00.Logger
import app.ui.extension.postDelayedAction
import l9.DrawableBuilder
import sz.ButtonStyle

class BdsCheckBox: AppCompatImageView {

    interface Listener {
        fun onCheckedChanged()
    }
    var listener: Listener? = null
    var checked: Boolean = false
        set(value) {
            field = value
            if(initialized) updateDrawable()
        }
    private var shape: ButtonStyle = ButtonStyle.DEFAULT

    private var initialized = false
    private var primaryColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val ta = context.theme.obtainStyledAttributes(attrs, BdsAttrs.CHECK_BOX, 0, 0)
        try {
            // The style attribute defaults to 0 and is mapped to an enum entry through
            // ButtonStyle.fromValue.
            val style = ButtonStyle.fromValue(ta.getInt(2, 0))
            shape = style
            checked = ta.getBoolean(3, false)
            isEnabled = ta.getBoolean(1, true)
            primaryColor =
                ContextCompat.getColor(context, ta.getResourceId(0, R.color.brandi_primary100))
        } catch (e: Exception) {
            // On failure, fields not yet read keep their defaults: DEFAULT shape, unchecked, and a
            // primary colour of 0.
            Logger.error(e.cause, e.message.orEmpty())
        } finally {
            ta.recycle()
        }
        scaleType = ImageView.ScaleType.CENTER
        updateDrawable()
        postDelayedAction(this, 1000, ActionDispatcher(3, this))
        initialized = true
    }

    private fun updateDrawable() {
        val color: Int
        if (checked) {
            val drawableId: Int = when(shape) {
                ButtonStyle.DEFAULT -> R.drawable.ic_bds_cb_default_checked
                ButtonStyle.ROUND -> R.drawable.ic_bds_cb_round_checked
                ButtonStyle.SHARP -> R.drawable.ic_bds_cb_sharp_checked
                // CIRCLE has no checked drawable of its own and reuses the default one; the
                // unchecked set below does the same.
                ButtonStyle.CIRCLE -> R.drawable.ic_bds_cb_default_checked
            }
            val drawableBuilder = DrawableBuilder(context, drawableId, this)
            // Enabled checked boxes fill the solid layer with the attribute colour; disabled ones
            // use a gray20 fill and a gray40 check mark.
            if (isEnabled) {
                color = primaryColor
                drawableBuilder.layer("solid").fillColor = color
            } else {
                drawableBuilder.layer("solid").fillColor =
                    ContextCompat.getColor(context, R.color.gray20)
                drawableBuilder.layer("check").tint =
                    ContextCompat.getColor(context, R.color.gray40)
            }
        } else {
            val drawableId: Int = when(shape) {
                ButtonStyle.DEFAULT -> R.drawable.ic_bds_cb_default_un_checked
                ButtonStyle.ROUND -> R.drawable.ic_bds_cb_round_un_checked
                ButtonStyle.SHARP -> R.drawable.ic_bds_cb_sharp_un_checked
                ButtonStyle.CIRCLE -> R.drawable.ic_bds_cb_default_un_checked
            }
            val drawableBuilder = DrawableBuilder(context, drawableId, this)
            // Enabled unchecked boxes keep the drawable's own colours; only the disabled case
            // greys the fill and the stroke.
            if (!isEnabled) {
                drawableBuilder.layer("solid").fillColor =
                    ContextCompat.getColor(context, R.color.gray20)
                drawableBuilder.layer("stroke").tint =
                    ContextCompat.getColor(context, R.color.gray30)
            }
        }
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Redraws so the grey disabled colours follow the new state; during construction, the
        // constructor's own updateDrawable call covers this instead.
        if(initialized) updateDrawable()
    }
}
