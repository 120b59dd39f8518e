/*
 * Draws a rounded count badge: a TextView inside a vertical LinearLayout whose background is one
 * reused GradientDrawable. Count, background colour and text colour come from XML attributes and
 * are kept in backing fields. Their setters update the label, padding or drawable. Counts above 99
 * are shown as 99+, and horizontal padding narrows as the label gets wider.
 */
package kr.co.fenlerex.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import attrs.BdsAttrs
import com.brandicorp.brandi3.R
import app.ui.extension.DensityUtil
import style.ButtonStyle
import style.IconShape

class BdsBadge(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private var countValue: Int = 0
    private var backgroundColorValue: Int = 0
    private var textColorValue: Int = 0

    var badgeCount: Int
        get() = countValue
        set(value) {
            countValue = value
            // For example, 150 shows 99+ and 42 shows 42; the padding is then recomputed for the
            // new label width.
            tvBadgeCount.text = if (value > 99) "99+" else value.toString()
            updatePadding()
        }
    private val shape: ButtonStyle = ButtonStyle.CIRCLE
    var badgeBackgroundColor: Int
        get() = backgroundColorValue
        set(value) {
            backgroundColorValue = value
            updateBackground()
        }
    var badgeTextColor: Int
        get() = textColorValue
        set(value) {
            textColorValue = value
            tvBadgeCount.setTextColor(value)
        }
    val tvBadgeCount: TextView by lazy {
        TextView(context)
    }
    private val size: IconShape = IconShape.XS
    private val background: GradientDrawable = GradientDrawable()

    init {

        val ta = context.theme.obtainStyledAttributes(attrs, BdsAttrs.BADGE, 0, 0)

        try {
            countValue = ta.getInteger(1, 0)
            // Resource IDs fall back to red100 and white; if reading fails partway, colours not
            // yet read stay 0, which is fully transparent.
            backgroundColorValue = ContextCompat.getColor(
                context,
                ta.getResourceId(0, R.color.red100)
            )
            textColorValue = ContextCompat.getColor(
                context,
                ta.getResourceId(2, R.color.white)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }

        orientation = VERTICAL
        // init assigns the backing fields directly, skipping the setters, so padding, background,
        // label text and text colour are applied explicitly here.
        updatePadding()
        updateBackground()
        badgeCount = countValue
        badgeTextColor = textColorValue
        addView(tvBadgeCount)
    }

    private fun updateBackground() {
        // The radius comes from the fixed CIRCLE shape and XS size, so between calls only the
        // colour changes.
        val cr: Float = IconShape.cornerRadius(context, shape, size)
        val background = background
        background.cornerRadius = cr
        background.setColor(badgeBackgroundColor)
        // The same drawable instance is mutated and reassigned, so no new drawable is created for
        // each colour change.
        setBackground(background)
    }

    private fun updatePadding() {

        // Horizontal padding steps down with digit count: 4dp for up to 9 (including negative
        // counts), 3dp for 10 to 99, and 2dp for 99+; vertical padding is always 1dp.
        if (badgeCount > 99) {
            setPadding(
                DensityUtil.dpToPx(context, 2f),
                DensityUtil.dpToPx(context, 1f),
                DensityUtil.dpToPx(context, 2f),
                DensityUtil.dpToPx(context, 1f)
            )
        } else if (badgeCount > 9) {
            setPadding(
                DensityUtil.dpToPx(context, 3f),
                DensityUtil.dpToPx(context, 1f),
                DensityUtil.dpToPx(context, 3f),
                DensityUtil.dpToPx(context, 1f)
            )
        } else {
            setPadding(
                DensityUtil.dpToPx(context, 4f),
                DensityUtil.dpToPx(context, 1f),
                DensityUtil.dpToPx(context, 4f),
                DensityUtil.dpToPx(context, 1f)
            )
        }
    }
}
