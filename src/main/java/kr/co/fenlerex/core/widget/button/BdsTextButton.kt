/*
 * Builds a text button with an optional icon on the left or right, configured from XML attributes.
 * Init reads the attributes into fields, falling back to SM height and LEFT position when no enum
 * value matches. It then applies, in order: the text, font weight, height-based text size, bottom
 * margin, text color, icon images, icon visibility and enabled state. Icons are handled in two
 * steps: updateIconImages gives the drawable to both image views or hides both, and
 * updateIconVisibility then shows only the side chosen by iconPosition.
 */
package kr.co.fenlerex.core.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import attrs.BdsAttrs
import kr.co.quavorix.brandi_app.databinding.TextButtonBinding
import design.ButtonHeight
import style.FontWeight
import style.IconPosition
import app.ui.extension.DensityUtil
import logging.AppLogger

/**
 * 텍스트버튼 사용하기 위한 커스텀 뷰
 */
class BdsTextButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_FLAGS) {
    /**
     * The layout is inflated and attached on first access, which in init is the setText call.
     */
    val binding: TextButtonBinding by lazy {
        TextButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private var iconPosition: IconPosition = IconPosition.LEFT
    private var heightType: ButtonHeight = ButtonHeight.SM
    private var textTypeface: FontWeight = FontWeight.NORMAL
    private var enabled: Boolean = true
    private var text: String = ""
    private var icon: Drawable? = null
    private var textColor: ColorStateList? = null


    init {
        val a = context.obtainStyledAttributes(attrs, BdsAttrs.BdsTextButton)
        try {
            heightType = ButtonHeight.values().find {
                it.value == a.getInt(2, 0)
            } ?: ButtonHeight.SM
            textTypeface =
                FontWeight.fromValue(a.getInt(5, 0))
            text = a.getString(4) ?: ""
            iconPosition = IconPosition.values().find {
                it.value == a.getInt(3, 0)
            } ?: IconPosition.LEFT
            icon = a.getDrawable(1)
            textColor = a.getColorStateList(6)
            enabled = a.getBoolean(0, true)
        } catch (exception: Exception) {
            AppLogger.log(exception.cause, exception.message ?: "")
        } finally {
            a.recycle()
        }

        // text is at least an empty string here, so setText always runs and hides the text view
        // when no text was given.
        setText(text)
        setTextTypeface(textTypeface)
        setTextSize(heightType)

        // RG height gets a 1dp bottom margin under the text and every other height gets 2dp;
        // setButtonHeight does not recompute this margin.
        if (heightType == ButtonHeight.RG) {
            setTextViewMarginBottom(DensityUtil.dpToPx(context, 1.0f))
        } else {
            setTextViewMarginBottom(DensityUtil.dpToPx(context, 2.0f))
        }

        textColor?.let {
            binding.tvButton.setTextColor(it)
        }

        updateIconImages()
        updateIconVisibility()
        setEnabled(enabled)
    }


    // 텍스트 하단 마진 설정
    private fun setTextViewMarginBottom(marginInPixels: Int) {
        val layoutParams = binding.tvButton.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Reassigning the modified params makes the text view apply the new margin.
            layoutParams.bottomMargin = marginInPixels
            binding.tvButton.layoutParams = layoutParams
        } else {
            binding.tvButton.layoutParams = null
        }
    }

    // 아이콘 이미지 설정
    fun updateIconImages() {
        // The same drawable goes to both sides. With no icon both views are hidden; with an icon,
        // their visibility is left to updateIconVisibility.
        icon?.let { drawable ->
            binding.ivLeft.setImageDrawable(drawable)
            binding.ivRight.setImageDrawable(drawable)
        } ?: run {
            binding.ivLeft.visibility = GONE
            binding.ivRight.visibility = GONE
        }
    }

    // 아이콘 위치에 따른 표시 업데이트
    fun updateIconVisibility() {
        // With no icon, neither branch changes anything, so both views stay as updateIconImages
        // left them.
        when (iconPosition) {
            IconPosition.LEFT -> {
                icon?.let {
                    binding.ivLeft.visibility = VISIBLE
                    binding.ivRight.visibility = GONE
                }
            }

            IconPosition.RIGHT -> {
                icon?.let {
                    binding.ivLeft.visibility = GONE
                    binding.ivRight.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * 텍스트 버튼 높이 설정
     */
    fun setButtonHeight(heightType: ButtonHeight) {
        // This stores the type and resizes the text only; the bottom margin set during init stays
        // as it was.
        this.heightType = heightType
        setTextSize(heightType)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.isClickable = enabled
        this.isFocusable = enabled

        // Passing the state to the child views lets their state-dependent colors and drawables
        // follow the button.
        binding.tvButton.isEnabled = enabled
        binding.ivLeft.isEnabled = enabled
        binding.ivRight.isEnabled = enabled
    }


    fun setIcon(icon: Drawable) {
        // Only the images change here. Which side shows depends on the last updateIconVisibility
        // call, so views hidden earlier stay hidden until setIconPosition runs.
        this.icon = icon
        updateIconImages()
    }


    fun setIconPosition(iconPosition: IconPosition) {
        this.iconPosition = iconPosition
        updateIconVisibility()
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
        val colorStateList = ColorStateList.valueOf(color)
        // This is a single-color list, so the text color no longer varies with enabled or pressed
        // state.
        textColor = colorStateList

        textColor?.let {
            binding.tvButton.setTextColor(it)
        }
    }

    // 버튼 높이에 따라 텍스트 사이즈 설정
    fun setTextSize(heightType: ButtonHeight) {
        // The choice goes by the enum's ordinal, not its value: ordinal 0 gives 14dp, 1 gives
        // 16dp, and any later entry 13dp, so reordering ButtonHeight changes the mapping.
        val textSize = when (heightType.ordinal) {
            0 -> 14.0f
            1 -> 16.0f
            else -> 13.0f
        }
        binding.tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }


    fun setTextTypeface(textTypeface: FontWeight) {
        when (textTypeface) {
            FontWeight.NORMAL -> {
                // This keeps the current font family and changes only its style.
                binding.tvButton.setTypeface(binding.tvButton.typeface, Typeface.NORMAL)
            }

            FontWeight.BOLD -> {
                binding.tvButton.setTypeface(binding.tvButton.typeface, Typeface.BOLD)
            }

            FontWeight.UNDERLINE -> {
                // OR adds the underline flag to the paint. Later NORMAL or BOLD calls change only
                // the typeface, so they do not clear it.
                binding.tvButton.paintFlags =
                    binding.tvButton.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
