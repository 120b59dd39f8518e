/*
 * A styled button made of a text view between two icon views. Its look is driven by a height type,
 * a corner style, colors for the enabled and disabled states, and an optional border. The
 * constructor reads styled attributes, applies height, text, text color and icon, and finally
 * calls setEnabled, which builds the first background through updateBackground. Each setter stores
 * its value in a field and redraws only what depends on it, while updateBackground rebuilds the
 * whole drawable from the fields. Enabled and selected state are copied to the child views so that
 * their own state lists follow the button.
 */
package kr.co.fenlerex.core.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import attrs.BdsAttrs

import kr.co.quavorix.brandi_app.databinding.ButtonBinding

import style.ButtonHeight
import style.ButtonStyle
import style.FontWeight
import style.IconPosition
import style.IconShape

import app.ui.extension.DensityUtil

class BdsButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INT = 0
    }

    val binding: ButtonBinding by lazy {
        ButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var radiusType = ButtonStyle.DEFAULT
    private var radiusSize = IconShape.XS
    private var iconPosition = IconPosition.LEFT
    private var heightType = ButtonHeight.SM
    /**
     * -1 means no border; updateBackground adds a stroke only for other values.
     */
    private var borderWidth: Float = -1f
    /**
     * These hold color ints, not resource ids; the constructor resolves the attribute resource ids
     * into them.
     */
    private var backgroundColor: Int = 0
    private var backgroundDisableColor: Int = 0
    private var strokeColor: Int = 0
    private var strokeDisableColor: Int = 0

    private var textColor: ColorStateList? = null
    private var icon: Drawable? = null
    private var text: CharSequence = ""

    private var enabledByDefault: Boolean = true

    init {
        // Attributes are read by index into BdsAttrs.button. Color attributes are read as resource
        // ids and resolved with ContextCompat.getColor, defaulting to transparent, so a literal
        // color value in XML yields transparent.
        context.obtainStyledAttributes(attrs, BdsAttrs.button).run {
            try {
                radiusType = getInt(5, DEFAULT_INT).run {
                    ButtonStyle.fromValue(this)
                }

                radiusSize = getInt(4, DEFAULT_INT).run {
                    IconShape.fromValue(this)
                }

                heightType = getInt(2, DEFAULT_INT).run {
                    ButtonHeight.values().find { it.value == this } ?: ButtonHeight.SM
                }

                iconPosition = getInt(3, DEFAULT_INT).run {
                    IconPosition.values().find { it.value == this } ?: IconPosition.LEFT
                }

                icon = getDrawable(8)
                text = getString(6) ?: ""
                enabledByDefault = getBoolean(7, true)

                // Dimension in pixels; it stays -1 when the attribute is absent.
                borderWidth = getDimension(11, -1f)

                strokeColor = ContextCompat.getColor(
                    context, getResourceId(
                        9,
                        android.R.color.transparent
                    )
                )

                strokeDisableColor = ContextCompat.getColor(
                    context, getResourceId(
                        10,
                        android.R.color.transparent
                    )
                )

                textColor = getColorStateList(12)

                backgroundDisableColor = ContextCompat.getColor(
                    context, getResourceId(
                        1,
                        android.R.color.transparent
                    )
                )

                backgroundColor = ContextCompat.getColor(
                    context, getResourceId(
                        0,
                        android.R.color.transparent
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }

        // setEnabled runs last because it builds the background from every field read above.
        setButtonHeight(heightType)
        setText(text)
        textColor?.run { binding.tvButton.setTextColor(this) }
        updateIcon()
        updateIconVisibility()
        setEnabled(enabledByDefault)
    }

    private fun setTextTypeface(heightType: ButtonHeight) {

        when (heightType) {
            // Each height maps to a weight: SM, MD and LG are bold, XS and XL are normal.
            ButtonHeight.SM, ButtonHeight.MD, ButtonHeight.LG -> FontWeight.BOLD
            ButtonHeight.XS, ButtonHeight.XL -> FontWeight.NORMAL
        }.run {
            when (this) {
                // Typeface.create with NORMAL derives a non-bold variant of the current typeface,
                // which undoes a bold weight set by an earlier height.
                FontWeight.NORMAL -> binding.tvButton.setTypeface(Typeface.create(binding.tvButton.typeface, Typeface.NORMAL))
                FontWeight.BOLD -> binding.tvButton.setTypeface(binding.tvButton.typeface, Typeface.BOLD)
                FontWeight.UNDERLINE -> binding.tvButton.paintFlags =
                    binding.tvButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    private fun setTextViewMarginBottom(bottom: Int) {
        binding.tvButton.layoutParams = (binding.tvButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = bottom
        }
    }

    private fun setTextViewMarginSideIcon(margin: Int) {
        // Uses the same margin on both sides, so the text is spaced from whichever icon is
        // visible.
        binding.tvButton.layoutParams = (binding.tvButton.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = margin
            marginEnd = margin
        }
    }

    fun updateBackground() {
        // A new drawable is built on every call: enabled picks the normal colors and disabled
        // picks the disable colors. Stroke width is truncated to whole pixels, so 1.5 becomes 1.
        binding.root.background = GradientDrawable().apply {
            if (isEnabled) {
                setColor(backgroundColor)
                if (borderWidth != -1f) setStroke(borderWidth.toInt(), strokeColor)
            } else {
                setColor(backgroundDisableColor)
                if (borderWidth != -1f) setStroke(borderWidth.toInt(), strokeDisableColor)
            }

            cornerRadius = IconShape.getCornerRadius(
                context,
                radiusType,
                radiusSize
            )
        }
    }

    fun updateIcon() {
        // A null icon hides both icon views. A non-null icon is set on both, and
        // updateIconVisibility then shows only the side chosen by iconPosition.
        icon?.run {
            binding.ivLeft.setImageDrawable(this)
            binding.ivRight.setImageDrawable(this)
        } ?: run {
            binding.ivLeft.visibility = View.GONE
            binding.ivRight.visibility = View.GONE
        }
    }

    fun updateIconVisibility() {
        // Does nothing when icon is null, leaving both views as updateIcon left them.
        icon?.run {
            when (iconPosition) {
                IconPosition.LEFT -> {
                    binding.ivLeft.visibility = View.VISIBLE
                    binding.ivRight.visibility = View.GONE
                }
                IconPosition.RIGHT -> {
                    binding.ivLeft.visibility = View.GONE
                    binding.ivRight.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * radiusType을 설정하고 radiusSize를 MD로 하여 cornerRadius를 다시 설정한다.
     */
    fun setRadiusType(type: ButtonStyle) {
        this.radiusType = type
        // Size is always reset to MD here, whatever size was read from attributes.
        this.radiusSize = IconShape.MD

        updateBackground()
    }

    /**
     * 배경색을 설정한다.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color

        // The disabled state draws backgroundDisableColor, so when disabled the color is only
        // stored. It appears on the next updateBackground, for example from setEnabled(true).
        if (isEnabled) {
            updateBackground()
        }
    }

    /**
     * disable 일경우 적용할 배경색을 설정한다.
     */
    fun setBackgroundDisableColor(color: Int) {
        backgroundDisableColor = color

        // Mirrors setBackgroundColor and redraws only while the disable color is the one in use.
        if (!isEnabled) {
            updateBackground()
        }
    }

    /**
     * size 속성 값에 따라 패딩 및 버튼 텍스트 / 아이콘 관련 마진, 텍스트 크기 및 버튼 높이 설정
     */
    fun setButtonHeight(heightType: ButtonHeight) {
        // Side padding is given in dp per height and converted to px, with none for XL; for
        // example, MD is 16dp, which is 48px at density 3.
        val sidePadding = when (heightType) {
            ButtonHeight.XS -> 12F
            ButtonHeight.SM -> 12F
            ButtonHeight.MD -> 16F
            ButtonHeight.LG -> 16F
            ButtonHeight.XL -> 0F
        }.run {
            DensityUtil.dpToPx(this@BdsButton.context, this)
        }

        // Only LG sets the 4dp margin beside the icons; other heights keep whatever margin was
        // there before, including one from an earlier LG call.
        if (heightType == ButtonHeight.LG) {
            setTextViewMarginSideIcon(
                DensityUtil.dpToPx(context, 4F)
            )
        }

        setTextSize(heightType)
        setTextTypeface(heightType)
        binding.root.setPadding(sidePadding, 0, sidePadding, 0)
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            // The height comes from ButtonHeight.getHeight and is truncated to whole pixels.
            height = ButtonHeight.getHeight(context, heightType).toInt()
        }
    }

    /**
     * 버튼의 활성 상태 변경에 따른 status 변경
     * @param enabled enabled 상태값
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Clickable and focusable follow enabled, so a disabled button ignores taps.
        // View.setOnClickListener sets clickable back to true if it is called afterwards.
        isClickable = enabled
        isFocusable = enabled
        binding.tvButton.isEnabled = enabled
        binding.ivLeft.isEnabled = enabled
        binding.ivRight.isEnabled = enabled

        // Swaps the background between the normal and disable colors.
        updateBackground()
    }

    fun setIcon(icon: Drawable) {
        this.icon = icon

        // Both steps are needed: updateIcon loads the drawable into the views, and
        // updateIconVisibility reveals the chosen side.
        updateIcon()
        updateIconVisibility()
    }

    fun setIconPosition(iconPosition: IconPosition) {
        this.iconPosition = iconPosition

        // Only visibility changes here, because both views already hold the drawable.
        updateIconVisibility()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Selected state is copied to the children so that selector drawables and color state
        // lists on them change with the button.
        binding.root.isSelected = selected
        binding.ivLeft.isSelected = selected
        binding.ivRight.isSelected = selected
        binding.tvButton.isSelected = selected
    }

    fun setText(text: CharSequence?) {
        // Null becomes empty text, and empty text hides the view, so an icon-only button has no
        // gap for a label.
        this.binding.tvButton.text = text ?: ""

        if (binding.tvButton.text == "") {
            this.binding.tvButton.visibility = View.GONE
        } else {
            this.binding.tvButton.visibility = View.VISIBLE
        }
    }

    /**
     * 텍스트 색상 설정
     * @param textColor 텍스트 색상
     */
    fun setTextColor(textColor: Int) {
        // Wrapping one color in a ColorStateList applies it to every state and replaces any
        // state-dependent colors from the textColor attribute.
        this.textColor = ColorStateList.valueOf(textColor)
        this.textColor?.run { binding.tvButton.setTextColor(this) }
    }

    /**
     * Button Height에 따라 텍스트 사이즈 설정
     * @param heightType 버튼 사이즈
     */
    fun setTextSize(heightType: ButtonHeight) {
        // Sizes are in dp, so the system font scale does not enlarge the text.
        binding.tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, when(heightType) {
            ButtonHeight.XS -> 13f
            ButtonHeight.SM -> 14f
            ButtonHeight.MD -> 16f
            ButtonHeight.LG -> 16f
            ButtonHeight.XL -> 11f
        })
    }
}
