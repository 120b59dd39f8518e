/*
 * Shows a tappable selector whose background drawable, text colour and arrow icon depend on
 * radiusType, state and focused. The constructor runs initView, which reads XML attributes into
 * fields, shows the hint or selected text, paints with refreshState, sizes with setHeightType and
 * only then adds the inflated root as the single child. refreshState and toggleFocus choose from
 * the same per-radius drawables. setRadiusType repaints through refreshState, and setSelectedText
 * ends with toggleFocus, so setting text also flips focused.
 */
package kr.co.fenlerex.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.SelectorBinding
import com.brandicorp.brandi3.R
import compat.ResourceAccess
import logging.ErrorLogger
import states.StateCodes
import styleable.StyleableAttrs
import types.RadiusType
import types.SelectorHeightType
import utils.DpUtils
import utils.setDebouncedClickListener

class BdsSelector(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    interface BdsSelectorListener

    /**
     * Inflated without a parent on first access; initView adds its root as the only child, and
     * setHeightType replaces the root's layout params.
     */
    val binding: SelectorBinding by lazy { SelectorBinding.inflate(LayoutInflater.from(context)) }

    private var selectedText: String? = null

    private var hint: String? = null

    private var focused: Boolean = false

    private var radiusType: RadiusType = RadiusType.DEFAULT

    private var heightType: SelectorHeightType = SelectorHeightType.RG

    /**
     * Read by refreshState through StateCodes.code and overwritten by every branch there;
     * toggleFocus repaints only while it equals 1.
     */
    private var state: Int = 1

    companion object {
        /**
         * Serves both as the default style attribute and resource in obtainStyledAttributes, where
         * 0 means none, and as the fallback for integer attributes.
         */
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("Recycle")
    @OptIn(ExperimentalStdlibApi::class)
    private fun initView(attrs: AttributeSet?) {
        // Attributes resolve against the theme; the finally block recycles the array even when a
        // read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.SelectorStyleable, DEFAULT_VALUE, DEFAULT_VALUE
        )
        try {
            // The integer is matched against RadiusType.value; a missing attribute yields 0, and
            // any value with no matching entry falls back to DEFAULT.
            radiusType = typedArray.getInt(
                4, DEFAULT_VALUE
            ).let { type ->
                RadiusType.entries.firstOrNull { it.value == type } ?: RadiusType.DEFAULT
            }

            // Defaults to 2 when absent; an integer with no matching SelectorHeightType.value
            // falls back to RG.
            heightType = typedArray.getInt(
                3, 2
            ).let { type ->
                SelectorHeightType.entries.firstOrNull { it.value == type }
                    ?: SelectorHeightType.RG
            }

            // Keeps the element of StateCodes.values(3) whose StateCodes.code equals the attribute
            // integer; when none matches, state becomes 1.
            state = typedArray.getInt(
                1, DEFAULT_VALUE
            ).let { code ->
                StateCodes.values(3).firstOrNull {
                    StateCodes.code(it) == code
                } ?: 1
            }

            hint = typedArray.getString(0)

            selectedText = typedArray.getString(2)
        } catch (e: Exception) {
            // The exception is logged and swallowed, so fields read before the failing one keep
            // their new values and the rest keep their defaults.
            ErrorLogger.log(e.cause, e.message.orEmpty())
        } finally {
            typedArray.recycle()
        }

        // Only an attribute hint is written here; without one the hint view keeps its layout text.
        hint?.let { hint -> binding.hintView.text = hint }

        // Goes through setSelectedText, so blank text is not shown, and non-blank text also calls
        // toggleFocus during construction.
        selectedText?.let { text -> setSelectedText(text) }

        setDebouncedClickListener(1_000L) { }

        // Painting comes before setHeightType, and both come before addView, so the child is added
        // already styled and sized.
        refreshState()
        setHeightType(heightType)
        addView(binding.root)
    }

    init {
        initView(attrs)
    }

    /**
     * The drawable is picked from focused before it flips. Example: ROUND with focused false
     * paints round_enabled_focus_out, then focused becomes true, so the next call paints
     * round_enabled_focus.
     */
    fun toggleFocus() {
        if (state == 1) {
            val resId = when (radiusType) {
                RadiusType.DEFAULT -> {
                    when (focused) {
                        true -> R.drawable.rectangle_bds_selector_default_enabled_focus
                        false -> R.drawable.rectangle_bds_selector_default_enabled_focus_out
                    }
                }
                RadiusType.ROUND -> {
                    when (focused) {
                        true -> R.drawable.rectangle_bds_selector_round_enabled_focus
                        false -> R.drawable.rectangle_bds_selector_round_enabled_focus_out
                    }
                }
                RadiusType.SHARP -> {
                    when (focused) {
                        true -> R.drawable.rectangle_bds_selector_sharp_enabled_focus
                        false -> R.drawable.rectangle_bds_selector_sharp_enabled_focus_out
                    }
                }
                else -> R.drawable.rectangle_bds_selector_default_enabled_focus_out
            }
            background = ResourceAccess.DrawableResolver.getDrawable(context, resId)
        }
        // The flip happens even when state is not 1 and nothing was repainted.
        focused = !focused
    }

    /**
     * Each branch writes a new value into state, so the branch a later call takes depends on
     * StateCodes.code of that new value; a code other than 0, 1 or 2 changes nothing.
     */
    fun refreshState() {
        when (StateCodes.code(state)) {
            // Uses the same focused-dependent drawables as toggleFocus but leaves focused
            // unchanged.
            0 -> {
                // 현재 상태 업데이트. ENABLE
                state = 1

                isEnabled = true
                isFocusable = true
                isClickable = true

                // 기본 설정
                val resId = when (radiusType) {
                    RadiusType.DEFAULT -> {
                        when (focused) {
                            true -> R.drawable.rectangle_bds_selector_default_enabled_focus
                            false -> R.drawable.rectangle_bds_selector_default_enabled_focus_out
                        }
                    }
                    RadiusType.ROUND -> {
                        when (focused) {
                            true -> R.drawable.rectangle_bds_selector_round_enabled_focus
                            false -> R.drawable.rectangle_bds_selector_round_enabled_focus_out
                        }
                    }
                    RadiusType.SHARP -> {
                        when (focused) {
                            true -> R.drawable.rectangle_bds_selector_sharp_enabled_focus
                            false -> R.drawable.rectangle_bds_selector_sharp_enabled_focus_out
                        }
                    }
                    else -> R.drawable.rectangle_bds_selector_default_enabled_focus_out
                }

                binding.textView.setTextColor(
                    ResourceAccess.ColorResolver.getColor(context, R.color.gray100)
                )

                background = ResourceAccess.DrawableResolver.getDrawable(context, resId)

                binding.arrow.setImageResource(R.drawable.ic_arrowdown_line)
            }
            // Turns off enabled, focusable and clickable, then applies the radius-specific
            // disabled background with gray60 text and the gray60 arrow.
            1 -> {
                // 현재 상태 업데이트. DISABLE
                state = 2

                isEnabled = false
                isFocusable = false
                isClickable = false

                // 기본 설정
                val resId = when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_selector_default_disabled
                    RadiusType.ROUND -> R.drawable.rectangle_bds_selector_round_disabled
                    RadiusType.SHARP -> R.drawable.rectangle_bds_selector_sharp_disabled
                    else -> R.drawable.rectangle_bds_selector_default_disabled
                }

                binding.textView.setTextColor(
                    ResourceAccess.ColorResolver.getColor(context, R.color.gray60)
                )

                background = ResourceAccess.DrawableResolver.getDrawable(context, resId)

                binding.arrow.setImageResource(R.drawable.ic_arrowdown_line_gray60)
            }
            // Stays interactive but uses the error background for the current radius.
            2 -> {
                // 현재 상태 업데이트 WARNING
                state = 3

                isEnabled = true
                isFocusable = true
                isClickable = true

                // 기본 설정
                val resId = when (radiusType) {
                    RadiusType.DEFAULT -> R.drawable.rectangle_bds_selector_default_error
                    RadiusType.ROUND -> R.drawable.rectangle_bds_selector_round_error
                    RadiusType.SHARP -> R.drawable.rectangle_bds_selector_sharp_error
                    else -> R.drawable.rectangle_bds_selector_default_error
                }

                binding.textView.setTextColor(
                    ResourceAccess.ColorResolver.getColor(context, R.color.gray100)
                )

                background = ResourceAccess.DrawableResolver.getDrawable(context, resId)

                binding.arrow.setImageResource(R.drawable.ic_arrowdown_line)
            }
        }
    }

    /**
     * Example: RG gives a 46dp root with 16dip hint and text, and SM gives 42dp with 14dip. Any
     * other value is stored but leaves the layout untouched.
     */
    fun setHeightType(bdsSelectorHeightType: SelectorHeightType) {
        heightType = bdsSelectorHeightType

        when (heightType) {
            SelectorHeightType.RG -> {
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, DpUtils.dpToPx(context, 46f)
                )

                binding.root.layoutParams = layoutParams

                binding.hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            SelectorHeightType.SM -> {
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, DpUtils.dpToPx(context, 42f)
                )

                binding.root.layoutParams = layoutParams

                binding.hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            else -> return
        }
    }

    /**
     * Repainting through refreshState also rewrites state as a side effect.
     */
    fun setRadiusType(bdsRadiusType: RadiusType) {
        radiusType = bdsRadiusType

        refreshState()
    }

    /**
     * Empty or whitespace-only text is ignored, leaving the previous text and the hint visibility
     * unchanged.
     */
    fun setSelectedText(text: String) {
        if (!text.isBlank()) {
            selectedText = text

            binding.textView.text = selectedText

            binding.hintView.visibility = GONE
            binding.textView.visibility = VISIBLE

            toggleFocus()
        }
    }

    /**
     * Returns the last text setSelectedText accepted, or the XML value, which initView stores even
     * when blank.
     */
    fun getSelectedText(): String? {
        return selectedText
    }

    @SuppressLint("SetTextI18n")
    fun setHint(hint: String) {
        // Changes only the hint's text, not whether the hint or the selected text is visible.
        this.hint = hint
        binding.hintView.text = hint
    }

    fun getHint(): String? {
        return hint
    }

    fun getBdsSelectorListener(): BdsSelectorListener? {
        return null
    }

    // the listener is not kept
    fun setBdsSelectorListener(listener: BdsSelectorListener?) {
    }

    /**
     * Changes only the arrow icon; the next refreshState resets it to the down arrow for the
     * current state.
     */
    fun setArrowUp(isUp: Boolean) {
        if(isUp) {
            binding.arrow.setImageResource(R.drawable.ic_arrow_up)
        }else {
            binding.arrow.setImageResource(R.drawable.ic_arrowdown_line)
        }
    }

}
