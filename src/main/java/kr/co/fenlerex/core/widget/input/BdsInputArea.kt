/*
 * Builds a multi-line text area as a FrameLayout around an inflated layout holding one EditText,
 * styled from XML attributes. The constructor reads the radius, state, text style, text and hint,
 * attaches focus, touch and after-text listeners, sets the text and hint, then applies the state's
 * text color, background and enabled flag before adding the inflated root. The state is fixed at
 * construction. After that, focus changes, setRadiusType and setEditTextTypeface restyle the area
 * through updateBackground and updateTextTypeface.
 */
package kr.co.fenlerex.core.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.BdsInputAreaBinding
import logging.AppLogger
import style.HeaderTitleStyle
import style.RadiusType
import styleable.StyleableAttrs
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import ui.InputAreaTouchListener

class BdsInputArea : FrameLayout {

    private var radiusType: RadiusType = RadiusType.DEFAULT

    /**
     * Assigned only in the constructor, so the XML choice holds for the view's life.
     */
    private var stateType: StateType = StateType.ENABLE                  // 기본값 ENABLE
    /**
     * Only BOLD changes the result of updateTextTypeface; any other style gives regular text.
     */
    private var typeface: HeaderTitleStyle = HeaderTitleStyle.NORMAL  // 기본값
    private var hint: String? = null    // default value
    private var text: String? = null    // default value

    val binding: BdsInputAreaBinding by lazy { BdsInputAreaBinding.inflate(LayoutInflater.from(context), this, false) }
    val editText: EditText by lazy { binding.etInputArea }
    /**
     * Updated on every focus change and read by updateBackground for the ENABLE drawables.
     */
    private var focused: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, initialValue) {
        val array = context.theme.obtainStyledAttributes(attributeSet, StyleableAttrs.BdsInputArea, initialValue, initialValue)
        try {
            // Radius and text style are matched by value; a missing match keeps the declared
            // default.
            radiusType = RadiusType.values().find { it.value == array.getInt(Styleable_bds_input_area_radiusType, initialValue) } ?: radiusType
            // StateType is matched by ordinal: 0 ENABLE, 1 DISABLE, 2 WARNING.
            stateType = StateType.values().find { it.ordinal == array.getInt(Styleable_bds_input_area_vf_style, initialValue) } ?: stateType
            typeface = HeaderTitleStyle.values().find { it.value == array.getInt(Styleable_bds_input_area_textStyle, initialValue) } ?: typeface

            text = array.getString(Styleable_bds_input_area_text)
            hint = array.getString(Styleable_bds_input_area_hint)
        } catch (e: Exception) {
            // A failed read is logged and the remaining setup runs with the fields assigned so
            // far.
            AppLogger.logError(e.cause, e.message ?: "")
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            array.recycle()
        }

        // These listeners are attached before the XML text is set, so the text watcher also sees
        // the initial text.
        binding.etInputArea.setOnFocusChangeListener { _, hasFocus ->
            // focused follows every change; only the ENABLE background depends on it.
            focused = hasFocus
            if (stateType == StateType.ENABLE) updateBackground()
        }
        binding.etInputArea.setOnTouchListener(InputAreaTouchListener())
        // Non-blank text is drawn bold when the BOLD style is set; blank text is always regular.
        binding.etInputArea.doAfterTextChanged { updateTextTypeface() }
        // WRAP_CONTENT height lets the area follow its content, and the params are in place before
        // addView.
        binding.root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        text?.let { binding.etInputArea.setText(it) }
        hint?.let { binding.etInputArea.hint = it }

        // Sets the text color and enabled flag for the state; updateBackground below then chooses
        // the drawable again from the same fields.
        when (stateType) {
            StateType.DISABLE -> {
                stateType = StateType.DISABLE
                binding.etInputArea.setTextColor(ContextCompat.getColor(context, R.color.gray60))
                background = ContextCompat.getDrawable(context, when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_disabled
                    RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_disabled
                    RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_disabled
                })
                // Goes through the setEnabled override, so the EditText is disabled and made
                // non-clickable too.
                isEnabled = false
            }

            StateType.ENABLE -> {
                stateType = StateType.ENABLE
                binding.etInputArea.setTextColor(ContextCompat.getColor(context, R.color.gray100))
                background = ContextCompat.getDrawable(context, when (radiusType) {
                    RadiusType.DEFAULT -> {
                        if (focused) R.drawable.rectangle_bds_input_default_enabled_focus
                        else R.drawable.rectangle_bds_input_default_enabled_focus_out
                    }
                    RadiusType.ROUND -> {
                        if (focused) R.drawable.rectangle_bds_input_round_enabled_focus
                        else R.drawable.rectangle_bds_input_round_enabled_focus_out
                    }
                    RadiusType.SHARP -> {
                        if (focused) R.drawable.rectangle_bds_input_sharp_enabled_focus
                        else R.drawable.rectangle_bds_input_sharp_enabled_focus_out
                    }
                })
                isEnabled = true
            }

            StateType.WARNING -> {
                stateType = StateType.WARNING
                binding.etInputArea.setTextColor(ContextCompat.getColor(context, R.color.gray100))

                background = ContextCompat.getDrawable(context, when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_error
                    RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_error
                    RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_error
                })
                isEnabled = true
            }
        }

        // Applied once more so the background comes from the same selection focus changes and
        // setRadiusType use.
        updateBackground()
        // 전체 컴포넌트 View 생성한다.
        addView(binding.root)
    }

    private fun updateBackground() {
        // Picks by state first, then radius, and checks focus only for ENABLE; for example,
        // WARNING with SHARP gives rectangle_bds_input_sharp_error whether focused or not.
        val backgroundResId = when (stateType) {
            StateType.ENABLE -> {
                when (radiusType) {
                    RadiusType.DEFAULT -> {
                        if (focused) R.drawable.rectangle_bds_input_default_enabled_focus
                        else R.drawable.rectangle_bds_input_default_enabled_focus_out
                    }
                    RadiusType.ROUND -> {
                        if (focused) R.drawable.rectangle_bds_input_round_enabled_focus
                        else R.drawable.rectangle_bds_input_round_enabled_focus_out
                    }
                    RadiusType.SHARP -> {
                        if (focused) R.drawable.rectangle_bds_input_sharp_enabled_focus
                        else R.drawable.rectangle_bds_input_sharp_enabled_focus_out
                    }
                }
            }

            StateType.DISABLE -> {
                when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_disabled
                    RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_disabled
                    RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_disabled
                }
            }

            StateType.WARNING -> {
                when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_error
                    RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_error
                    RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_error
                }
            }
        }

        // The drawable goes on this FrameLayout, leaving any EditText color from
        // setBdsItemBackgroundColor in place.
        background = ContextCompat.getDrawable(this.context, backgroundResId)
    }

    /*******************************************************************************
     * 외부 공개 함수
     ******************************************************************************/
    fun setEditTextTypeface(typeface: HeaderTitleStyle) {
        // Applies to the current text at once; later edits reapply it through doAfterTextChanged.
        this.typeface = typeface
        updateTextTypeface()
    }

    private fun updateTextTypeface() {
        // For example, BOLD with text "abc" gives DEFAULT_BOLD, and deleting all the text switches
        // back to DEFAULT on the next change.
        val isBold = !binding.etInputArea.text.isNullOrBlank() && typeface == HeaderTitleStyle.BOLD
        binding.etInputArea.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setRadiusType(radiusType: RadiusType) {
        this.radiusType = radiusType
        // Only the background changes; unlike BdsInput.setRadiusType, isEnabled is left as it is.
        updateBackground()
    }

    // 리스너는 보관하지 않는다.
    fun getBdsInputAreaListener(): BdsInputAreaListener? =
        null

    fun setBdsInputAreaListener(listener: BdsInputAreaListener?) {
    }

    fun setBdsItemBackgroundColor(colorInt: Int) {
        // Colors the EditText itself, which updateBackground never repaints.
        binding.etInputArea.setBackgroundColor(colorInt)
    }

    /**
     * Does not touch stateType or the background, so an area built as DISABLE and enabled here
     * keeps the disabled drawable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.etInputArea.isEnabled = enabled
        binding.etInputArea.isClickable = enabled
    }

    interface BdsInputAreaListener

    // 입력 영역 상태
    private enum class StateType {
        ENABLE,
        DISABLE,
        WARNING
    }

    companion object {
        /**
         * Serves as the default style attribute and resource, and as the fallback int for each
         * enum lookup.
         */
        private const val initialValue = 0

        /**
         * Each index must be the attribute's position in StyleableAttrs.BdsInputArea, since
         * TypedArray reads by position.
         */
        private const val Styleable_bds_input_area_text = 0
        private const val Styleable_bds_input_area_hint = 1
        private const val Styleable_bds_input_area_radiusType = 2
        private const val Styleable_bds_input_area_vf_style = 3
        private const val Styleable_bds_input_area_textStyle = 4
    }
}
