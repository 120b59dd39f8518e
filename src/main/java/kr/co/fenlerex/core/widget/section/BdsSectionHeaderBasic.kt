/*
 * Builds a section header view whose look is fixed once, at construction, from styled XML
 * attributes. The init block reads the attributes into private fields, then uses the ordinal of
 * subtitleMode to pick the main title's text size and line limit, whether the right-hand area and
 * the subtitle can show, and whether an info icon may follow the title. When that ordinal is 2 to
 * 4, the ordinal of iconSize picks which right-hand accessory is shown. Later calls change only
 * texts through setMainTitleText, setSubTitleText and setRightBtnText, and the subtitle setter
 * still checks subtitleMode.
 */
package kr.co.fenlerex.core.widget.section

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brandicorp.brandi3.R
import jz.HeaderTitleStyle
import jz.IconPosition
import sy.StyleableAttrs
import tz.SectionHeaderBasicBinding
import vz.ErrorLogger
import w.IntCodes
import yy.DpToPx

class BdsSectionHeaderBasic(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated on first access and attached to this view, so the first read in init builds the
     * child views and later reads reuse the same binding.
     */
    val binding: SectionHeaderBasicBinding by lazy {
        SectionHeaderBasicBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    /**
     * Stored as codes, not sizes: subtitleMode and iconSize go through IntCodes.ordinal before
     * every branch, and both stay at 1 if their attribute cannot be read.
     */
    private var subtitleMode: Int = 1
    private var mainTitle: String = ""
    private var subTitle: String = ""
    private var iconSize: Int = 1
    private var rightBtnText: String = ""
    private var titleStyle: HeaderTitleStyle = HeaderTitleStyle.NORMAL
    /**
     * Zero means no icon; only a nonzero id is looked up as a drawable for the right button.
     */
    private var rightBtnIconRes: Int = 0
    /**
     * Holds a resolved color int, not a resource id, and comes from R.color.gray90 when the
     * attribute is missing.
     */
    private var rightBtnColor: Int = 0
    private var showInfoIcon: Boolean = false

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.SectionHeaderBasic, 0, 0)
        // If any read throws, the error is logged, the reads after it are skipped and those fields
        // keep their declared defaults, while finally still recycles the array.
        try {
            // The attribute holds the code's index; unmatched values fall back to the first code.
            val iconSizeAttr = a.getInt(6, 0)
            iconSize = IntCodes.values(4).firstOrNull { IntCodes.ordinal(it) == iconSizeAttr } ?: 1
            rightBtnIconRes =
                a.getResourceId(2, 0)
            rightBtnText =
                a.getString(3) ?: ""
            rightBtnColor = ContextCompat.getColor(
                context,
                a.getResourceId(4, R.color.gray90)
            )
            val titleStyleAttr = a.getInt(5, 0)
            // Matched by the enum's value, not its position; the style is only used for the right
            // button's typeface.
            titleStyle = HeaderTitleStyle.values().firstOrNull { it.value == titleStyleAttr }
                ?: HeaderTitleStyle.NORMAL
            val subtitleModeAttr = a.getInt(1, 0)
            subtitleMode = IntCodes.values(5).firstOrNull { IntCodes.ordinal(it) == subtitleModeAttr } ?: 1
            mainTitle =
                a.getString(0) ?: ""
            subTitle =
                a.getString(7) ?: ""
            showInfoIcon =
                a.getBoolean(8, false)
        } catch (e: Exception) {
            ErrorLogger.log(e.cause, e.message ?: "")
        } finally {
            a.recycle()
        }

        // Ordinal 0 gives 28dp text over two lines and 1 gives 24dp over two; 2, 3 and 4 give 18,
        // 16 and 14dp on one line. Any other ordinal leaves the inflated layout's values.
        when (IntCodes.ordinal(subtitleMode)) {
            0 -> {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
                binding.tvMainTitle.maxLines = 2
            }

            1 -> {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                binding.tvMainTitle.maxLines = 2
            }

            2 -> {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                binding.tvMainTitle.maxLines = 1
            }

            3 -> {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                binding.tvMainTitle.maxLines = 1
            }

            4 -> {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tvMainTitle.maxLines = 1
            }
        }

        // Modes 0 and 1 hide the whole right side and give the title an 8dp margin at both ends;
        // modes 2 to 4 set the start margin to 0 and let iconSize pick the accessory.
        when (IntCodes.ordinal(subtitleMode)) {
            0,
            1,
                -> {
                binding.layoutRight.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.btnRight.visibility = View.GONE
                binding.viewRight.visibility = View.GONE
                (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMarginEnd(context.DpToPx(8f))
                }
                (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMarginStart(context.DpToPx(8f))
                }
            }

            2,
            3,
            4,
                -> {
                (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMarginStart(context.DpToPx(0f))
                }
                // Ordinal 1 shows the image, 2 the text button, 3 viewRight and 0 nothing; each
                // visible accessory keeps a 16dp end margin, while 0 sets it to 0.
                when (IntCodes.ordinal(iconSize)) {
                    1 -> {
                        binding.layoutRight.visibility = View.VISIBLE
                        binding.ivRight.visibility = View.VISIBLE
                        binding.btnRight.visibility = View.GONE
                        binding.viewRight.visibility = View.GONE
                        (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            setMarginEnd(context.DpToPx(16f))
                        }
                    }

                    2 -> {
                        binding.layoutRight.visibility = View.VISIBLE
                        binding.ivRight.visibility = View.GONE
                        binding.btnRight.visibility = View.VISIBLE
                        binding.viewRight.visibility = View.GONE
                        // Text, color, typeface and icon are applied only in this branch, so with
                        // any other iconSize the button keeps the layout's defaults.
                        binding.btnRight.setText(rightBtnText)
                        binding.btnRight.setTextColor(rightBtnColor)
                        binding.btnRight.setTextTypeface(titleStyle)

                        if (rightBtnIconRes != 0) {
                            val iconDrawable = ContextCompat.getDrawable(context, rightBtnIconRes)
                            // If no drawable exists for the id, the button simply shows no icon.
                            if (iconDrawable != null) {
                                binding.btnRight.setIconPosition(IconPosition.LEFT)
                                binding.btnRight.setIcon(iconDrawable)
                            }
                        }
                        (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            setMarginEnd(context.DpToPx(16f))
                        }
                    }

                    3 -> {
                        binding.layoutRight.visibility = View.VISIBLE
                        binding.ivRight.visibility = View.GONE
                        binding.btnRight.visibility = View.GONE
                        binding.viewRight.visibility = View.VISIBLE
                        (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            setMarginEnd(context.DpToPx(16f))
                        }
                    }

                    0 -> {
                        binding.layoutRight.visibility = View.GONE
                        binding.ivRight.visibility = View.GONE
                        binding.btnRight.visibility = View.GONE
                        binding.viewRight.visibility = View.GONE
                        (binding.layoutTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            setMarginEnd(context.DpToPx(0f))
                        }
                    }
                }
            }
        }

        // The info icon is drawn only in modes 2 to 4, at the title's end with 3dp padding; modes
        // 0 and 1 clear the drawables even when showInfoIcon is true.
        if (showInfoIcon) {
            when (IntCodes.ordinal(subtitleMode)) {
                2,
                3,
                4,
                    -> {
                    binding.tvMainTitle.compoundDrawablePadding = context.DpToPx(3f)
                    val rightDrawable =
                        ContextCompat.getDrawable(context, R.drawable.ic_info_line)
                    binding.tvMainTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        rightDrawable,
                        null
                    )
                }

                0,
                1,
                    -> {
                    binding.tvMainTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        } else {
            binding.tvMainTitle.setCompoundDrawables(null, null, null, null)
        }

        // Goes through the setters so XML values follow the same blank checks and subtitle rules;
        // an empty XML title leaves the layout's own text.
        setMainTitleText(mainTitle)
        setSubTitleText(subTitle)
    }

    /**
     * Blank text, including whitespace only, is ignored, so the title cannot be cleared through
     * this method.
     */
    fun setMainTitleText(text: String) {
        if (!text.isBlank()) {
            mainTitle = text
            binding.tvMainTitle.text = text
        }
    }

    /**
     * Updates the button even while it is hidden; the text is only seen if iconSize chose the
     * button at construction.
     */
    fun setRightBtnText(text: String) {
        rightBtnText = text
        binding.btnRight.setText(rightBtnText)
    }

    /**
     * Visibility follows the mode fixed at construction: in modes 0 and 1 blank text hides the
     * subtitle area but keeps the old subTitle value, while modes 2 to 4 always hide it and drop
     * the text.
     */
    fun setSubTitleText(text: String) {
        when (IntCodes.ordinal(subtitleMode)) {
            0,
            1, -> {
                if (!text.isBlank()) {
                    subTitle = text
                    binding.tvSubTitle.text = text
                    binding.layoutSubTitle.visibility = VISIBLE
                } else {
                    binding.layoutSubTitle.visibility = GONE
                }
            }

            2,
            3,
            4, -> {
                binding.layoutSubTitle.visibility = GONE
            }
        }
    }
}
