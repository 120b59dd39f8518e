/*
 * Builds a single-line input field as a FrameLayout wrapping an inflated layout that holds an
 * EditText, a delete button and a password-visibility button. The constructor reads XML attributes
 * and applies them to the EditText, wires the buttons and listeners, then sizes the field, picks
 * masked or plain display, paints the state background and sets button visibility, adding the
 * inflated root last. The state (ENABLE, DISABLE, WARNING), the radius type and focus together
 * choose the container's background drawable, and each applyXState call also sets isEnabled.
 * FocusChangeListener feeds focus changes back by reapplying the state, so the enabled background
 * follows focus.
 */
package kr.co.fenlerex.core.widget.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.BdsInputBinding
import logging.AppLogger
import states.StateCodes
import ui.EditorActionHandler
import style.HeightType
import style.RadiusType
import styleable.StyleableAttrs
import android.view.LayoutInflater
import android.view.View
import app.ui.extension.DensityUtil
import app.ui.extension.postDelayedAction

class BdsInput : FrameLayout {
    private var radiusType: RadiusType = RadiusType.DEFAULT
    private var heightType: HeightType = HeightType.RG
    /**
     * Read by applyInputState and updateButtons; each applyXState method writes it before
     * restyling, so it always names the look last applied.
     */
    private var inputState: BdsInputState = BdsInputState.ENABLE

    private var lifecycleListener: ((LifecycleOwner) -> Unit)? = null

    private var inputType = InputType.TYPE_CLASS_TEXT
    private var imeOptions = EditorInfo.IME_ACTION_DONE
    private var digits: String? = null                           // default value
    private var hint: String? = null                            // default value
    private var text: String? = null                            // default value
    private var maxLines: Int = -1                               // default value
    private var maxLength: Int = -1                              // default value
    private var enabled: Boolean = true
    private var inputMode: InputMode = InputMode.NORMAL
    var showEndButtons: Boolean = false        // default value

    val binding: BdsInputBinding by lazy { BdsInputBinding.inflate(LayoutInflater.from(context), this, false) }
    val editText: EditText by lazy { binding.etInput }
    /**
     * Written only by FocusChangeListener; applyEnabledState reads it to choose between the focus
     * and focus-out drawables.
     */
    private var focused: Boolean = false
    private var passwordVisible: Boolean = false

    /** True while showPassword's plain text is shown, false while hidePassword masks it. */
    val isPasswordVisible: Boolean get() = passwordVisible

    /** The state last set by setInputState or one of the applyXState calls. */
    val currentInputState: BdsInputState get() = inputState

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, initialValue) {
        val array = context.theme.obtainStyledAttributes(attributeSet, StyleableAttrs.BdsInput, initialValue, initialValue)
        try {
            // Each enum is matched by its value field against the XML int; when nothing matches,
            // the field keeps its declared default.
            radiusType = RadiusType.values().find { it.value == array.getInt(Styleable_bds_inputRadiusType, initialValue) } ?: radiusType
            // When the attribute is absent the lookup uses 2; if no HeightType has that value the
            // field stays RG.
            heightType = HeightType.values().find { it.value == array.getInt(Styleable_bds_inputHeightType, 2) } ?: heightType
            inputState = BdsInputState.values().find { it.value == array.getInt(Styleable_bds_inputState, initialValue) } ?: inputState
            // InputMode is matched by ordinal, so 0 selects NORMAL and 1 selects PASSWORD.
            inputMode = InputMode.values().find { it.ordinal == array.getInt(Styleable_bds_input_vf_style, initialValue) } ?: inputMode
            showEndButtons = array.getBoolean(Styleable_bds_inputEndBtn, false)

            enabled = array.getBoolean(Styleable_bds_enabled, true)
            // When the attribute is absent this becomes 0 (initialValue), which later steps read
            // as unset: the EditText keeps its layout input type, and the digits branch falls back
            // to TYPE_CLASS_TEXT.
            inputType = array.getInt(Styleable_bds_input_input_type, initialValue)
            imeOptions = array.getInt(Styleable_bds_input_ime_options, initialValue)

            hint = array.getString(Styleable_bds_input_hint)
            text = array.getString(Styleable_bds_input_text)
            maxLines = array.getInt(Styleable_bds_input_maxLines, -1)
            maxLength = array.getInt(Styleable_bds_input_maxLength, -1)
            digits = array.getString(Styleable_bds_input_digits)
        } catch (e: Exception) {
            // A failed read is logged and construction goes on with whatever fields were already
            // assigned.
            AppLogger.logError(e.cause, e.message ?: "")
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            array.recycle()
        }

        text?.let { binding.etInput.setText(it) }
        if (inputType != initialValue) {
            binding.etInput.inputType = inputType
        }
        if (imeOptions != initialValue) {
            binding.etInput.imeOptions = imeOptions
        }
        hint?.let { binding.etInput.hint = it }
        // -1 means the attribute was absent and leaves the EditText's own limit; 0 and above are
        // applied. For example, maxLength 10 installs LengthFilter(10), replacing any filters the
        // EditText already had.
        if (maxLines >= 0) {
            binding.etInput.maxLines = maxLines
        }
        if (maxLength >= 0) {
            binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        digits?.let {
            // Setting a key listener also changes the EditText's input type, so the raw input type
            // is set again afterwards to keep the keyboard chosen by inputType.
            binding.etInput.keyListener = DigitsKeyListener.getInstance(it)
            binding.etInput.setRawInputType(inputType.let { typeValue ->
                if (typeValue == initialValue) InputType.TYPE_CLASS_TEXT else typeValue
            })
        }

        // The action given to the delete button empties the EditText, and that change also reaches
        // the text watcher added below.
        binding.ibtnDeleteKeyword.postDelayedAction(1000L) { binding.etInput.setText("") }

        // The toggle reads passwordVisible at tap time, so each tap flips between plain and masked
        // text.
        binding.ibtnPasswordVisibleState.postDelayedAction(1000L) {
            if (passwordVisible) {
                hidePassword()      // hidePassword
            } else {
                showPassword()      // showPassword
            }
        }

        binding.etInput.setOnEditorActionListener(EditorActionHandler())
        binding.etInput.onFocusChangeListener = FocusChangeListener(this)
        binding.etInput.addTextChangedListener(InputTextWatcher(binding, this))

        // Runs before addView, so the root's layout params set here are the ones the container
        // uses.
        setHeightType(heightType)
        // Runs after inputType is applied, so the transformation chosen here replaces any the
        // input type implied; a password inputType in NORMAL mode still shows plain text.
        when (inputMode) {
            InputMode.NORMAL -> {    // 일반 입력: 평문 표시
                showPassword()
            }

            InputMode.PASSWORD -> {    // 비밀번호 입력: 문자 가림
                hidePassword()
            }
        }

        applyInputState()
        updateButtons()
        // Runs after applyInputState, so the XML enabled flag wins; for example, state DISABLE
        // with enabled true leaves the disabled look but a working EditText.
        isEnabled = enabled

        // 전체 컴포넌트 View 생성한다.
        addView(binding.root)
    }

    /**
     * Called from the constructor and from BdsFieldInput, not from setInputState, so later
     * setInputState calls leave the buttons as they are. INVISIBLE keeps the button's space and GONE removes it. The delete button starts hidden
     * and is shown through setEndBtnState.
     */
    fun updateButtons() {
        if (showEndButtons) { // ibtnDeleteKeyword:삭제버튼, ibtnPasswordVisibleState:비밀번호표시 버튼
            // The toggle follows inputState as it is when this runs: PASSWORD with WARNING shows
            // it, and PASSWORD with DISABLE hides it.
            when (inputMode) {
                InputMode.PASSWORD -> {  // 비밀번호 입력 모드
                    binding.ibtnDeleteKeyword.visibility = INVISIBLE
                    when (inputState) {
                        BdsInputState.ENABLE -> {
                            binding.ibtnPasswordVisibleState.visibility = VISIBLE
                        }

                        BdsInputState.WARNING -> {
                            binding.ibtnPasswordVisibleState.visibility = VISIBLE
                        }

                        BdsInputState.DISABLE -> {
                            binding.ibtnPasswordVisibleState.visibility = INVISIBLE
                        }
                    }
                }

                InputMode.NORMAL -> {   // 일반 입력 모드
                    binding.ibtnPasswordVisibleState.visibility = GONE
                    binding.ibtnDeleteKeyword.visibility = INVISIBLE
                }
            }
        } else {
            binding.ibtnDeleteKeyword.visibility = GONE
            binding.ibtnPasswordVisibleState.visibility = GONE
        }
    }

    /**
     * Rebuilds text color, background and isEnabled from the stored state, radiusType and focused;
     * focus and radius changes come through here.
     */
    private fun applyInputState() {
        when (inputState) {
            BdsInputState.ENABLE -> {
                applyEnabledState()
            }

            BdsInputState.DISABLE -> {
                applyDisabledState()
            }

            BdsInputState.WARNING -> {
                applyWarningState()
            }
        }
    }

    fun applyDisabledState() {
        inputState = BdsInputState.DISABLE
        // inputState is already DISABLE, so if clearing focus fires FocusChangeListener, its
        // applyInputState lands back in this method, and focused ends up false for a later
        // applyEnabledState.
        binding.etInput.clearFocus()
        val textColor = ContextCompat.getColor(context, R.color.gray60)
        binding.etInput.setTextColor(textColor)
        val backgroundRes = when (radiusType) {
            RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_disabled
            RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_disabled
            RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_disabled
        }
        // The drawable goes on this FrameLayout, not on the EditText, so a color from
        // setBdsItemBackgroundColor stays in place.
        background = ContextCompat.getDrawable(context, backgroundRes)
        // Goes through the setEnabled override, so the EditText also stops taking input and
        // clicks.
        isEnabled = false
    }

    fun applyEnabledState() {
        inputState = BdsInputState.ENABLE
        val textColor = ContextCompat.getColor(context, R.color.gray100)
        binding.etInput.setTextColor(textColor)
        val backgroundRes = when (radiusType) {
            RadiusType.DEFAULT -> {
                // For example, DEFAULT radius while the EditText has focus gives
                // rectangle_bds_input_default_enabled_focus; after focus leaves, the focus_out
                // drawable.
                if (focused) R.drawable.rectangle_bds_input_default_enabled_focus else R.drawable.rectangle_bds_input_default_enabled_focus_out
            }

            RadiusType.ROUND -> if (focused) R.drawable.rectangle_bds_input_round_enabled_focus else R.drawable.rectangle_bds_input_round_enabled_focus_out
            RadiusType.SHARP -> if (focused) R.drawable.rectangle_bds_input_sharp_enabled_focus else R.drawable.rectangle_bds_input_sharp_enabled_focus_out
        }
        background = ContextCompat.getDrawable(context, backgroundRes)
        isEnabled = true
    }

    fun applyWarningState() {
        inputState = BdsInputState.WARNING
        val textColor = ContextCompat.getColor(context, R.color.gray100)
        binding.etInput.setTextColor(textColor)
        // The warning drawable ignores focus, so focus changes in WARNING reapply the same
        // background.
        val backgroundRes = when (radiusType) {
            RadiusType.DEFAULT -> R.drawable.rectangle_bds_input_default_error
            RadiusType.ROUND -> R.drawable.rectangle_bds_input_round_error
            RadiusType.SHARP -> R.drawable.rectangle_bds_input_sharp_error
        }
        background = ContextCompat.getDrawable(context, backgroundRes)
        isEnabled = true
    }

    /**
     * The selection is read before the transformation changes and set again after, and the toggle
     * icon is swapped along with the flag; hidePassword mirrors this.
     */
    fun showPassword() {
        passwordVisible = true
        binding.ibtnPasswordVisibleState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_viewoff_line))
        val selStart = binding.etInput.selectionStart
        val selEnd = binding.etInput.selectionEnd
        // 비밀번호 입력 모드 -> 평문으로 변경
        binding.etInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // 커서유지
        binding.etInput.setSelection(selStart, selEnd)
    }

    fun hidePassword() {
        passwordVisible = false
        binding.ibtnPasswordVisibleState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_view_line))
        val selStart = binding.etInput.selectionStart
        val selEnd = binding.etInput.selectionEnd
        // 문자열을 비밀번호 입력모드로 변경
        binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
        // 커서유지
        binding.etInput.setSelection(selStart, selEnd)
    }

    /*******************************************************************************
     * 외부 공개 함수
     ******************************************************************************/
    fun getHeightType(): HeightType {
        return heightType
    }

    fun setHeightType(heightType: HeightType) {
        // The field is stored before the branch, so getHeightType returns the new value even for
        // types that change no layout.
        this.heightType = heightType
        when (heightType) {
            HeightType.SM -> {
                binding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                // Replaces the root's layout params with full width and a 42dp height converted to
                // pixels.
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(
                        context, 42.0f
                    )
                )
            }

            HeightType.RG -> {
                binding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(
                        context, 46.0f
                    )
                )
            }

            else -> {
                // Any HeightType other than SM and RG leaves text size and layout params
                // unchanged.
                return
            }
        }
    }

    fun setRadiusType(radiusType: RadiusType) {
        this.radiusType = radiusType
        // Reapplying the state also resets isEnabled; in ENABLE state, calling this after
        // setEnabled(false) enables the field again.
        applyInputState()
    }

    // 리스너는 보관하지 않는다.
    fun getBdsInputListener(): BdsInputListener? =
        null

    fun setBdsInputListener(listener: BdsInputListener?) {
    }

    fun getLifecycleListener(): ((LifecycleOwner) -> Unit)? {
        return lifecycleListener
    }

    /**
     * Only invoked from onAttachedToWindow, so a listener set after attachment runs on the next
     * attach.
     */
    fun setLifecycleListener(listener: ((LifecycleOwner) -> Unit)?) {
        lifecycleListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach and is skipped when no LifecycleOwner is found in the view tree.
        findViewTreeLifecycleOwner()?.let { value ->
            lifecycleListener?.invoke(value)
        }
    }

    fun setBdsItemBackgroundColor(colorInt: Int) {
        // Colors the EditText itself, which the state methods never repaint.
        binding.etInput.setBackgroundColor(colorInt)
    }

    /**
     * The container and the EditText share the enabled flag, and a disabled EditText is also made
     * non-clickable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.etInput.isEnabled = enabled
        binding.etInput.isClickable = enabled
    }

    fun setEndBtnState(isVisible: Boolean) {
        // Does not check showEndButtons or inputMode, so it can show the delete button even where
        // updateButtons set it GONE.
        binding.ibtnDeleteKeyword.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * The input mode as a 1-based code (see StateCodes): 1 is NORMAL and 2 is PASSWORD. Any other
     * code leaves the mode as it is.
     */
    var stateType: Int
        get() = inputMode.ordinal + 1
        set(value) {
            // Only stores the mode; transformation and buttons change on later showPassword,
            // hidePassword or updateButtons calls.
            inputMode = InputMode.values().getOrNull(StateCodes.code(value)) ?: inputMode
        }

    /**
     * Goes through applyXState, so isEnabled is reset to match the new state.
     */
    fun setInputState(bdsInputState: BdsInputState) {
        inputState = bdsInputState
        applyInputState()
    }

    /**
     * value is what the XML state attribute must hold to select each entry.
     */
    enum class BdsInputState(
        val value: Int
    ) { // BdsInputState Data
        ENABLE(0),
        DISABLE(1),
        WARNING(2);
    }

    interface BdsInputListener

    // 입력 모드: 일반 / 비밀번호
    private enum class InputMode {
        NORMAL,
        PASSWORD
    }

    /**
     * Keeps focused in step with the EditText and reapplies the current state, so the enabled
     * background switches between its focus and focus-out drawables.
     */
    private class FocusChangeListener(private val input: BdsInput) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            input.focused = hasFocus
            input.applyInputState()
        }
    }

    companion object {
        /**
         * Serves as the default style attribute and resource, and as the unset marker for
         * inputType and imeOptions.
         */
        private const val initialValue = 0

        /**
         * Each index must be the attribute's position in StyleableAttrs.BdsInput, since TypedArray
         * reads by position.
         */
        private const val Styleable_bds_enabled = 0
        private const val Styleable_bds_input_text = 1
        private const val Styleable_bds_input_hint = 2
        private const val Styleable_bds_input_maxLines = 3
        private const val Styleable_bds_input_maxLength = 4
        private const val Styleable_bds_input_digits = 5
        private const val Styleable_bds_input_input_type = 6
        private const val Styleable_bds_input_ime_options = 7
        private const val Styleable_bds_inputEndBtn = 8
        private const val Styleable_bds_inputHeightType = 9
        private const val Styleable_bds_input_vf_style = 10
        private const val Styleable_bds_inputRadiusType = 11
        private const val Styleable_bds_inputState = 12
    }
}
