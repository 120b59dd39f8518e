/*
 * Draws a small tag label whose background is one GradientDrawable built in code, not taken from
 * the layout. init reads text, colors, stroke, radius and size from styled attributes, paints the
 * drawable, installs it on layoutTag, and sets padding and text size from the size ordinal. Each
 * setter changes one property and re-applies the same drawable, so stroke, color and radius set
 * earlier persist.
 */
package kr.co.fenlerex.core.widget.tag

import a0.radiusPx
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import jz.RadiusType
import sy.StyleableAttrs
import tz.TagChipBinding
import vz.ErrorLogger
import w.IntCodes
import yy.DpToPx

class BdsTagChip(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: TagChipBinding by lazy {
        TagChipBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    /**
     * Shared by init and every setter; changing it in place keeps the stroke, color and corner
     * radius set before.
     */
    private val backgroundDrawable = GradientDrawable()

    private var radiusType: RadiusType = RadiusType.DEFAULT
    /**
     * Fixed input passed with radiusType to radiusPx; no setter changes it.
     */
    private val cornerRadiusDp: Int = 2

    private var sizeType: Int = 1
    private var tagText: String = ""

    /**
     * Zero in these fields means unset: init applies a value only when it is nonzero, so a color
     * resource that resolves to fully transparent is treated as absent.
     */
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var backgroundColor: Int = 0
    private var textColor: Int = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.TagChip, 0, 0)
        try {
            // The attribute holds the code's index; unmatched values fall back to the first code.
            val sizeAttr = a.getInt(2, 0)
            sizeType = IntCodes.values(2).firstOrNull { IntCodes.ordinal(it) == sizeAttr } ?: 1
            val radiusAttr = a.getInt(1, 0)
            radiusType = RadiusType.values().firstOrNull { it.value == radiusAttr } ?: RadiusType.DEFAULT
            tagText = a.getString(5) ?: ""
            strokeWidth = a.getDimensionPixelSize(4, 0)
            val strokeColorRes = a.getResourceId(3, 0)
            if (strokeColorRes != 0) {
                strokeColor = ContextCompat.getColor(context, strokeColorRes)
            }
            val backgroundColorRes = a.getResourceId(0, 0)
            if (backgroundColorRes != 0) {
                backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
            }
            val textColorRes = a.getResourceId(6, 0)
            if (textColorRes != 0) {
                textColor = ContextCompat.getColor(context, textColorRes)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e.cause, e.message ?: "")
        } finally {
            a.recycle()
        }

        binding.tvTag.text = tagText

        if (textColor != 0) {
            binding.tvTag.setTextColor(textColor)
        }
        if (backgroundColor != 0) {
            backgroundDrawable.setColor(backgroundColor)
        }
        // A border needs both a width and a color; for example a 1px width with no stroke color
        // draws no border.
        if (strokeWidth != 0 && strokeColor != 0) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor)
        }

        backgroundDrawable.cornerRadius = context.radiusPx(radiusType, cornerRadiusDp)

        binding.layoutTag.background = backgroundDrawable

        // Ordinal 0 gives 6dp by 3dp padding with 11dp text, and 1 gives 8dp by 4dp with 13dp
        // text; any other ordinal leaves the layout's padding and text size.
        when(IntCodes.ordinal(sizeType)) {
            0 -> {
                val paddingHorizontal = context.DpToPx(6f)
                val paddingVertical = context.DpToPx(3f)
                binding.layoutTag.setPadding(paddingHorizontal, paddingVertical,paddingHorizontal , paddingVertical)
                binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            }
            1 -> {
                val paddingHorizontal = context.DpToPx(8f)
                val paddingVertical = context.DpToPx(4f)
                binding.layoutTag.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                binding.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
        }
    }

    /**
     * Overrides the View method but paints the inner layoutTag drawable, not this frame's own
     * background, and skips the zero check used in init.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        backgroundDrawable.setColor(color)
        binding.layoutTag.background = backgroundDrawable
    }

    /**
     * Recomputes the corner radius from the new type and the fixed cornerRadiusDp.
     */
    fun setRadiusType(bdsRadiusType: RadiusType) {
        radiusType = bdsRadiusType
        backgroundDrawable.cornerRadius = context.radiusPx(radiusType, cornerRadiusDp)
        binding.layoutTag.background = backgroundDrawable
    }

    fun setTagText(text: String) {
        tagText = text
        binding.tvTag.text = text
    }

    fun setTextColor(color: Int) {
        textColor = color
        binding.tvTag.setTextColor(color)
    }
}
