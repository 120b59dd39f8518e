/*
 * Builds a button that shows an optional icon and optional text, configured from XML attributes.
 * Init reads the attributes into private fields and recycles the TypedArray. It then pushes those
 * fields into the lazily inflated binding: text and its color, the icon, a fixed size, the
 * background, and the enabled and selected state. If reading the attributes throws, the exception
 * is logged and the fields not yet read keep their defaults.
 */
package kr.co.fenlerex.core.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import attrs.BdsAttrs
import kr.co.quavorix.brandi_app.databinding.IconButtonBinding
import style.ButtonHeight
import style.ButtonStyle
import style.IconShape
import app.ui.extension.DensityUtil
import logging.AppLogger

/**
 * 버튼 내부 아이콘 사용하는 커스텀 뷰
 */
class BdsIconButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * The layout is inflated and attached on first access. Init always reaches it through
     * updateBackground, so the layout exists once construction ends.
     */
    val binding: IconButtonBinding by lazy {
        IconButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private var style: ButtonStyle = ButtonStyle.DEFAULT
    private var shape: IconShape = IconShape.LG
    private var size: ButtonHeight? = null
    private var text: String? = null
    private var textColor: ColorStateList? = null
    private var backgroundColor: Int = 0
    private var strokeColor: Int = 0
    /**
     * -1 means no stroke, and updateBackground skips setStroke while it holds this value.
     */
    private var strokeWidth: Float = -1f
    private var selected: Boolean = false
    private var enabled: Boolean = true
    private var icon: Drawable? = null


    init {
        val a = context.obtainStyledAttributes(attrs, BdsAttrs.BdsIconButton)
        try {
            style = ButtonStyle.fromValue(
                a.getInt(5, 0)
            )
            shape = IconShape.fromValue(
                a.getInt(4, 3)
            )
            // size stays null when no ButtonHeight value matches the attribute, and then no fixed
            // size is applied.
            size = ButtonHeight.values().find {
                it.value == a.getInt(3, -1)
            }

            icon = a.getDrawable(2)

            textColor = a.getColorStateList(10)

            text = a.getString(6) ?: ""

            enabled = a.getBoolean(1, true)
            selected = a.getBoolean(7, false)

            strokeWidth = a.getDimension(9, -1f)
            strokeColor = ContextCompat.getColor(
                context,
                a.getResourceId(8, android.R.color.transparent)
            )

            backgroundColor = ContextCompat.getColor(
                context,
                a.getResourceId(0, android.R.color.transparent)
            )
        } catch (exception: Exception) {
            AppLogger.log(exception.cause, exception.message ?: "")
        } finally {
            a.recycle()
        }

        // text defaults to an empty string, so setText runs only when a text was given; otherwise
        // the text view keeps the visibility set in the layout.
        if (text != "") {
            this.setText(text)
        }

        textColor?.let {
            binding.tvButton.setTextColor(it)
        }

        icon?.let {
            setIcon(it)
        }

        when (style) {
            ButtonStyle.CIRCLE -> {
                setButtonWidth(DensityUtil.dpToPx(context, 48.0f))
                setButtonHeight(DensityUtil.dpToPx(context, 48.0f))
            }

            else -> {}
        }

        // This runs after the CIRCLE sizing, so a CIRCLE button that also has a size ends up with
        // that size's pixels for both width and height instead of 48dp.
        size?.let {
            val pixel = ButtonHeight.toPixels(context, it).toInt()
            setButtonWidth(pixel)
            setButtonHeight(pixel)
        }

        updateBackground()
        enabled.let { this.isEnabled = it }
        selected.let { this.isSelected = it }
    }


    /**
     * 원형 버튼의 높이 설정
     */
    private fun setButtonHeight(height: Int) {
        // This edits the inflated root's params, not this FrameLayout's; reassigning them makes
        // the root apply the new size.
        val param = binding.root.layoutParams as ViewGroup.LayoutParams
        param.height = height
        binding.root.layoutParams = param
    }

    /**
     * 원형 버튼의 너비 설정
     */
    private fun setButtonWidth(width: Int) {
        val param = binding.root.layoutParams as ViewGroup.LayoutParams
        param.width = width
        binding.root.layoutParams = param
    }

    /**
     * 버튼의 배경색 설정
     */
    fun updateBackground() {
        // A new drawable is built on every call, so fill, stroke and corners follow the current
        // fields. The stroke width is truncated to whole pixels, so 2.7px becomes 2.
        binding.root.background = GradientDrawable().apply {
            setColor(backgroundColor)

            if (strokeWidth != -1f) {
                setStroke(strokeWidth.toInt(), strokeColor)
            }

            cornerRadius = IconShape.cornerRadius(context, style, this@BdsIconButton.shape)
        }
    }


    override fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
        // The color is always stored, but a disabled button is repainted only when
        // updateBackground is next called.
        if (this.isEnabled) {
            updateBackground()
        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.isClickable = enabled
        this.isFocusable = enabled

        // Enabling ivTop lets a state-dependent icon drawable follow the button's state.
        binding.ivTop.isEnabled = enabled
    }


    fun setIcon(icon: Drawable) {
        binding.ivTop.setImageDrawable(icon)
        binding.ivTop.visibility = VISIBLE
    }


    fun setText(text: CharSequence?) {
        binding.tvButton.text = text ?: ""

        // Null becomes empty, and empty text is set to GONE so it takes no space.
        if (binding.tvButton.text == "") {
            binding.tvButton.visibility = GONE
        } else {
            binding.tvButton.visibility = VISIBLE
        }
    }


    fun setTextColor(@ColorInt color: Int) {
        textColor = ColorStateList.valueOf(color)
        textColor?.let {
            binding.tvButton.setTextColor(it)
        }
    }


    fun setTextSize(dpSize: Float) {
        // DIP units keep the size independent of the user's font scale.
        binding.tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize)
    }

}
