/*
 * Wraps a BdsInput with a label, an icon, a help line and a warning line, all configured once from
 * XML attributes by initView, which runs from init. Attribute values go into fields, and each is
 * copied onto the inner EditText only when it differs from its "not set" marker. The values are
 * then pushed to the BdsInput before the label, icon and help visibility are chosen. inputState
 * drives both the input's look and the warning line through updateWarningState, and isSuccess and
 * isButtonVisible are likewise set first and applied later. On attach, the view tree's
 * LifecycleOwner is passed to lifecycleListener.
 */
package kr.co.fenlerex.core.widget.field

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kr.co.quavorix.brandi_app.databinding.FieldInputBinding
import kr.co.fenlerex.core.widget.input.BdsInput
import logging.AppLogger
import states.StateCodes
import styleable.StyleableAttrs
import style.HeightType
import style.RadiusType

class BdsFieldInput(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Called on each attach that finds an owner; a listener assigned after attach waits until the
     * next attach.
     */
    var lifecycleListener: ((LifecycleOwner) -> Unit)? = null

    val binding: FieldInputBinding by lazy { FieldInputBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Both lazies resolve from the same binding, so the first access to either inflates it.
     */
    val editText: EditText by lazy { binding.input.editText }

    val bdsInput: BdsInput by lazy { binding.input }

    private var label: String = ""

    private var helpText: String = ""

    private var warningText: String = ""

    private var showLabel: Boolean = true

    private var showIcon: Boolean = false

    /**
     * Outside code changes it through state and applies it with updateState.
     */
    var inputState: BdsInput.BdsInputState = BdsInput.BdsInputState.ENABLE
        private set

    private var radiusType: RadiusType = RadiusType.DEFAULT

    private var heightType: HeightType = HeightType.RG

    private var showHelp: Boolean = false

    private var clearable: Boolean = false

    /**
     * A value of 0 means the EditText keeps its own inputType; initView uses TYPE_CLASS_TEXT as
     * the attribute default.
     */
    private var inputType: Int = InputType.TYPE_NULL

    private var labelType: Int = 1

    private var mode: Int = 1

    private var hint: String? = null

    /**
     * A negative value leaves the EditText's maxLines alone; the attribute default is 1.
     */
    private var maxLines: Int = -1

    /**
     * -1 means no length filter is installed.
     */
    private var maxLength: Int = -1

    /**
     * IME_NULL means the EditText keeps its own imeOptions.
     */
    private var imeOptions: Int = EditorInfo.IME_NULL

    private var initialText: String? = null

    private var digits: String? = null

    private var enabled: Boolean = true

    @SuppressLint("Recycle")
    @OptIn(ExperimentalStdlibApi::class)
    private fun initView(attrs: AttributeSet?) {
        // Recycled in the finally block whether or not a read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.FieldInputStyleable, 0, 0
        )
        try {
            radiusType = typedArray.getInt(
                17, 0
            ).let { type -> RadiusType.entries.firstOrNull { it.value == type } ?: RadiusType.DEFAULT }

            label = typedArray.getString(14).orEmpty()

            // Kept only when it equals StateCodes.code of an element of StateCodes.values(2),
            // otherwise 1; mode below is read the same way.
            labelType = typedArray.getInt(
                13, 0
            ).let { code ->
                StateCodes.values(2).firstOrNull {
                    StateCodes.code(it) == code
                } ?: 1
            }

            showLabel = typedArray.getBoolean(
                15, true
            )

            // Matched by BdsInputState.value; no match gives ENABLE.
            inputState = typedArray.getInt(
                18, 0
            ).let { type ->
                BdsInput.BdsInputState.entries.firstOrNull { it.value == type } ?: BdsInput.BdsInputState.ENABLE
            }

            mode = typedArray.getInt(
                16, 0
            ).let { code ->
                StateCodes.values(2).firstOrNull {
                    StateCodes.code(it) == code
                } ?: 1
            }

            showIcon = typedArray.getBoolean(
                12, false
            )

            helpText = typedArray.getString(10).orEmpty()

            showHelp = typedArray.getBoolean(
                11, false
            )

            warningText = typedArray.getString(19).orEmpty()

            clearable = typedArray.getBoolean(
                8, false
            )

            heightType = typedArray.getInt(
                9, 2
            ).let { type -> HeightType.entries.firstOrNull { it.value == type } ?: HeightType.RG }

            enabled = typedArray.getBoolean(
                0, true
            )

            imeOptions = typedArray.getInt(
                7, 0
            )

            initialText = typedArray.getString(1)

            hint = typedArray.getString(2)

            inputType = typedArray.getInt(
                6, InputType.TYPE_CLASS_TEXT
            )

            maxLines = typedArray.getInt(3, 1)

            maxLength = typedArray.getInt(4, -1)

            digits = typedArray.getString(5)
        } catch (e: Exception) {
            // Swallowed, so every field not yet read keeps its declared default.
            AppLogger.log(e.cause, e.message.orEmpty())
        } finally {
            typedArray.recycle()
        }

        binding.labelTop.text = label
        binding.labelHint.text = label
        binding.helpView.text = helpText
        binding.warningView.text = warningText

        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        initialText?.let { editText.setText(it) }
        if (inputType != 0) editText.inputType = inputType
        if (imeOptions != EditorInfo.IME_NULL) editText.imeOptions = imeOptions
        hint?.let { editText.hint = it }
        if (maxLines >= 0) editText.maxLines = maxLines
        // Replaces all existing filters with a single one. Example: a value of 10 caps the text at
        // 10 characters, while -1 installs nothing.
        if (maxLength >= 0) editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Setting a key listener also changes the EditText's input type, so the next line restores
        // inputType afterwards, or TYPE_CLASS_TEXT when it is 0.
        digits?.let { editText.keyListener = DigitsKeyListener.getInstance(it) }
        if (digits != null) editText.setRawInputType(if (inputType == 0) InputType.TYPE_CLASS_TEXT else inputType)

        // Applies inputState to the input and sets the warning line's visibility before the
        // input's mode and buttons are configured.
        updateWarningState()

        binding.input.apply {
            // stateType and showEndButtons are set before the password toggle and updateButtons,
            // which run after them.
            stateType = mode
            showEndButtons = clearable
            when (StateCodes.code(mode)) {
                0 -> showPassword()
                1 -> hidePassword()
                else -> Unit
            }
            updateButtons()

            setRadiusType(radiusType)
            setHeightType(heightType)
        }

        when {
            // A code of 0 shows style A and 1 shows style B; any other code leaves both as the
            // layout set them.
            showLabel -> {
                when (StateCodes.code(labelType)) {
                    0 -> {
                        binding.labelStyleA.visibility = VISIBLE
                        binding.labelStyleB.visibility = GONE
                    }
                    1 -> {
                        binding.labelStyleA.visibility = GONE
                        binding.labelStyleB.visibility = VISIBLE
                    }
                }
            }
            else -> {
                binding.labelStyleA.visibility = GONE
                binding.labelStyleB.visibility = GONE
            }
        }

        when (showIcon) {
            true -> {
                binding.icon.visibility = VISIBLE
                binding.divider.visibility = VISIBLE
            }
            else -> {
                // INVISIBLE keeps the icon's and divider's space in the layout, unlike GONE.
                binding.icon.visibility = INVISIBLE
                binding.divider.visibility = INVISIBLE
            }
        }

        updateHelpVisibility()
        // Goes through the override below, so the inner BdsInput is enabled or disabled as well.
        setEnabled(enabled)

        addView(binding.root)
    }

    init {
        initView(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no LifecycleOwner in the view tree, the listener is not called.
        findViewTreeLifecycleOwner()?.let { lifecycleListener?.invoke(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the BdsInput is forwarded; the label, help and warning views keep their own enabled
        // state.
        bdsInput.isEnabled = enabled
    }

    /** The input state, as the order sheet's fields set it before updateState. */
    var state: BdsInput.BdsInputState
        get() = inputState
        set(value) {
            inputState = value
        }

    /** Applies state to the input and the warning line. */
    fun updateState() = updateWarningState()

    /** Whether the typed value passed its check; updateSuccess shows it. */
    var isSuccess: Boolean = false

    /**
     * A value that passed its check shows the field's icon (its success mark) and no warning;
     * otherwise the icon follows showIcon.
     */
    fun updateSuccess() {
        // When isSuccess is false the warning line is left as it is rather than shown again.
        binding.icon.visibility = if (isSuccess || showIcon) VISIBLE else INVISIBLE
        if (isSuccess) binding.warningView.visibility = GONE
    }

    /** Whether the input shows its end buttons; updateDropDown applies it. */
    var isButtonVisible: Boolean
        get() = binding.input.showEndButtons
        set(value) {
            binding.input.showEndButtons = value
        }

    /**
     * Applies the showEndButtons value held by isButtonVisible.
     */
    fun updateDropDown() = binding.input.updateButtons()

    fun updateHelpVisibility() {
        binding.helpView.visibility = if (showHelp) VISIBLE else GONE
    }

    /**
     * Only WARNING shows the warning line; ENABLE and DISABLE hide it.
     */
    fun updateWarningState() {
        when (inputState) {
            BdsInput.BdsInputState.ENABLE -> {
                binding.input.applyEnabledState()
                binding.warningView.visibility = GONE
            }
            BdsInput.BdsInputState.DISABLE -> {
                binding.input.applyDisabledState()
                binding.warningView.visibility = GONE
            }
            BdsInput.BdsInputState.WARNING -> {
                binding.input.applyWarningState()
                binding.warningView.visibility = VISIBLE
            }
        }
    }

    fun setHelpText(text: String) {
        helpText = text
        binding.helpView.text = helpText
    }

    fun setWarningText(text: String) {
        warningText = text
        binding.warningView.text = warningText
    }

    fun setWarningTextVisibility(visibility: Int) {
        // Holds until the next updateWarningState, or until updateSuccess hides it.
        binding.warningView.visibility = visibility
    }

    fun getWarningText(): String {
        // Reads the text on screen rather than the warningText field.
        return binding.warningView.text.toString()
    }

    /**
     * Colours the label, icon, divider, help and warning views; the inner input keeps its own
     * background.
     */
    fun setBdsItemBackgroundColor(color: Int) {
        binding.labelTop.setBackgroundColor(color)
        binding.icon.setBackgroundColor(color)
        binding.labelHint.setBackgroundColor(color)
        binding.divider.setBackgroundColor(color)
        binding.warningView.setBackgroundColor(color)
        binding.helpView.setBackgroundColor(color)
    }

    fun setRadiusType(bdsRadiusType: RadiusType) {
        radiusType = bdsRadiusType
        // Forwards the shape to the input without touching inputState or the warning line.
        binding.input.setRadiusType(radiusType)
    }
}
