/*
 * Draws the selection indicator, top and bottom borders and vertical dividers for a horizontal row
 * of tab views, computing every position from the children on each draw. The constructor resolves
 * each size, color and mode from styled attributes, falling back to density-scaled or
 * theme-derived defaults. A pager reports the page and swipe offset through
 * onViewPagerPageChanged, which requests a redraw. drawIndicator then blends the indicator's color
 * and edges between the current tab and the next one. Colors come from a custom TabColorizer when
 * one is set, otherwise from the inner SimpleTabColorizer, and one flag decides whether the
 * drawing goes under or over the children.
 */
package ui.tabstrip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import app.launch.ResourceIds
import app.ui.ScreenMetrics
import kotlin.math.abs
import ui.tabstrip.ViewUtils.getMarginEnd
import ui.tabstrip.ViewUtils.getViewEnd
import ui.tabstrip.ViewUtils.getViewStart
import ui.tabstrip.ViewUtils.isRtl

/**
 * Row of tab views that draws the selected-tab indicator, borders and dividers.
 */
internal class SlidingTabStrip(
    context: Context?,
    attrs: AttributeSet
) : LinearLayout(context) {

    private val scrollState = 0
    /**
     * Holds the colors read from attributes and is the fallback whenever customTabColorizer is
     * null.
     */
    private val defaultColorizer: SimpleTabColorizer

    /**
     * Index of the selected child and the swipe fraction toward the next one; both are set only by
     * onViewPagerPageChanged.
     */
    private var position = 0
    private var positionOffset = 0f
    private var customTabColorizer: TabColorizer? = null

    private val topBorderThickness: Int
    private val topBorderColor: Int
    private val bottomBorderThickness: Int
    private val bottomBorderColor: Int
    private val borderPaint: Paint

    private val drawDividers: Boolean
    private val includePadding: Boolean
    private val drawBorders: Boolean

    /**
     * Reused on every draw, so no rectangle is allocated per frame.
     */
    private val indicatorRect: RectF = RectF()

    private val indicatorThickness: Int
    private val indicatorWidth: Int
    private val indicatorPaint: Paint
    private val indicatorCornerRadius: Float
    private val indicatorGravity: Int

    /**
     * Dividers take half the strip height and are centered vertically.
     */
    private val dividerHeightRatio = 0.5f
    private val dividerPaint: Paint
    private val dividerThickness: Int

    private var indicationInterpolator: IndicatorInterpolator
    private val drawOverChildren: Boolean

    init {
        // ViewGroups skip onDraw by default; clearing this flag lets the under-children path in
        // onDraw run.
        setWillNotDraw(false)

        val density = resources.displayMetrics.density

        val outValue = TypedValue()
        // Throws NullPointerException for a null context; the resolved foreground color is the
        // base for the default border and divider colors.
        context!!.theme.resolveAttribute(
            android.R.attr.colorForeground,
            outValue,
            true
        )
        val themeForegroundColor = outValue.data

        val defaultIndicatorColor = 0xFF33B5E5.toInt()

        // The default colors keep the theme foreground's red, green and blue and replace only its
        // alpha, so they follow the theme.
        val defaultBorderColor =
            Color.argb(0x26, Color.red(themeForegroundColor), Color.green(themeForegroundColor), Color.blue(themeForegroundColor))

        val defaultDividerColor =
            Color.argb(0x20, Color.red(themeForegroundColor), Color.green(themeForegroundColor), Color.blue(themeForegroundColor))

        val defaultTopBorderColor =
            Color.argb(0x26, Color.red(themeForegroundColor), Color.green(themeForegroundColor), Color.blue(themeForegroundColor))

        // Defaults are scaled by display density, so the top border defaults to 0 px and the
        // bottom border to 2 times the density.
        val defaultTopBorderThickness = (0 * density).toInt()
        val defaultBottomBorderThickness = (2 * density).toInt()
        val defaultIndicatorHeight = (8 * density).toInt()


        val defaultIndicatorCornerRadius = 0 * density
        val defaultIndicatorGravity = 0
        val defaultDividerThickness = (1 * density).toInt()
        val defaultIndicationInterpolatorValue = 0
        val defaultDrawIndicatorOnTop = false

        // Each numeric argument below is an index into the attribute array passed here, paired
        // with the value to use when that attribute is not set.
        val a = context.obtainStyledAttributes(attrs, ResourceIds.spinnerAttrs)

        val indicatorColor = a.getColor(15, defaultIndicatorColor)

        // A color-array resource, when given, replaces the single indicator color; either way the
        // colorizer gets an array that it cycles through by tab index.
        val indicatorColors = a.getResourceId(
            16, -1
        ).let {
            if (it == -1)
                intArrayOf(indicatorColor)

            else
                resources.getIntArray(it)
        }

        val drawDividers = a.getBoolean(14, false)
        val includePadding = a.getBoolean(23, false)
        val drawBorders = a.getBoolean(19, false)

        val topBorderThickness = a.getDimensionPixelSize(
            25,
            defaultTopBorderThickness
        )
        val bottomBorderThickness = a.getDimensionPixelSize(29, defaultBottomBorderThickness)

        val topBorderColor = a.getColor(
            24, defaultTopBorderColor
        )
        val bottomBorderColor = a.getColor(
            28,
            defaultBorderColor
        )
        val indicatorHeight =
            a.getDimensionPixelSize(
                21,
                defaultIndicatorHeight
            )
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so without the attribute the indicator
        // spans the whole tab; 0 turns the indicator off, and any other value is a fixed pixel
        // width.
        val indicatorWidth =
            a.getLayoutDimension(22, -1)

        val indicatorCorners =
            a.getDimension(17, defaultIndicatorCornerRadius)

        val indicatorGravity =
            a.getInt(18, defaultIndicatorGravity)

        val dividerColor = a.getColor(10, defaultDividerColor)

        val dividerColorsResId = a.getResourceId(11, -1)
        val dividerThickness =
            a.getDimensionPixelSize(12, defaultDividerThickness)
        val drawDividersOnTop =
            a.getBoolean(13, defaultDrawIndicatorOnTop)
        val value = a.getInt(
            20,
            defaultIndicationInterpolatorValue
        )

        // Every attribute is read before recycling, because the TypedArray must not be used
        // afterwards.
        a.recycle()

        val dividerColors = if (dividerColorsResId != -1) resources.getIntArray(dividerColorsResId) else intArrayOf(
            dividerColor
        )

        defaultColorizer = SimpleTabColorizer()
        // The colorizer receives its own copies of both color arrays.
        defaultColorizer.setSelectedIndicatorColors(*indicatorColors.copyOf())
        defaultColorizer.setDividerColors(*dividerColors.copyOf())

        this.topBorderThickness = topBorderThickness
        this.topBorderColor = topBorderColor

        this.bottomBorderThickness = bottomBorderThickness
        this.bottomBorderColor = bottomBorderColor
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        this.drawDividers = drawDividers
        this.includePadding = includePadding
        this.drawBorders = drawBorders

        this.indicatorThickness = indicatorHeight

        this.indicatorWidth = indicatorWidth
        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        indicatorCornerRadius = indicatorCorners
        this.indicatorGravity = indicatorGravity
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.strokeWidth = dividerThickness.toFloat()

        this.dividerThickness = dividerThickness

        drawOverChildren = drawDividersOnTop

        // Only 0 and 1 are accepted; any other attribute value makes construction fail with
        // IllegalArgumentException.
        indicationInterpolator =
            when (value) {
                IndicatorInterpolatorStyle.NONE -> IndicatorInterpolator.DEFAULT
                IndicatorInterpolatorStyle.GLOW -> IndicatorInterpolator.ALTERNATE
                else -> {
                    throw IllegalArgumentException("Unknown id: $value")
                }
            }
    }

    /**
     * Paint order in one call: borders if drawBorders is set, then the indicator, then borders if
     * drawBorders is clear, then dividers. With drawBorders the indicator therefore covers the
     * borders; without it the borders cover the indicator.
     */
    private fun drawIndicator(canvas: Canvas) {

        val tabStripHeight = height
        val tabCount = childCount
        val tabColorizer = getTabColorizer()

        val isRtlMode = isRtl

        val bottomBorderColor = bottomBorderColor
        val bottomBorderThickness = bottomBorderThickness

        val topBorderColor = topBorderColor
        val topBorderThickness = topBorderThickness

        val borderPaint = borderPaint

        val width = width

        if (drawBorders) {
            if (topBorderThickness > 0) {
                borderPaint.color = topBorderColor
                canvas.drawRect(
                    0f,
                    0f,
                    width.toFloat(),
                    topBorderThickness.toFloat(),
                    borderPaint
                )
            }

            if (bottomBorderThickness > 0) {
                borderPaint.color = bottomBorderColor
                canvas.drawRect(
                    0f,
                    (tabStripHeight - bottomBorderThickness).toFloat(),
                    width.toFloat(),
                    tabStripHeight.toFloat(),
                    borderPaint
                )
            }
        }

        // Colored indicator for the current selection
        if (tabCount > 0) {

            // getChildAt returns null for an out-of-range position, and the view extensions then
            // give 0 for both edges.
            var selectedTitle = getChildAt(position)
            val selectedTitleStart = selectedTitle.getViewStart(includePadding)
            val selectedTitleEnd = selectedTitle.getViewEnd(includePadding)

            var left = 0
            var right = 0

            // In both directions left ends up as the smaller x: in RTL the view's start is its
            // right edge, so the two values swap.
            if (isRtlMode) {
                right = selectedTitleStart
                left = selectedTitleEnd

            } else {
                left = selectedTitleStart
                right = selectedTitleEnd
            }

            var color = tabColorizer.getSelectedIndicatorColor(position)


            var indicatorCenterY = indicatorThickness.toFloat()

            // Blending only happens mid-swipe and never at the last tab, which has no next child.
            if (positionOffset > 0f && position < childCount - 1) {
                val nextColor = tabColorizer.getSelectedIndicatorColor(position + 1)
                if (color != nextColor) {
                    val ratio = positionOffset
                    val inverseRatio = 1f - ratio

                    // Each channel is a linear mix. With offset 0.25, a red channel of 200 on the
                    // current tab and 100 on the next gives 100*0.25 + 200*0.75 = 175. Color.rgb
                    // makes the blended color fully opaque.
                    val r = Color.red(nextColor) * ratio + Color.red(color) * inverseRatio
                    val g = Color.green(nextColor) * ratio + Color.green(color) * inverseRatio
                    val b = Color.blue(nextColor) * ratio + Color.blue(color) * inverseRatio

                    color = Color.rgb(r.toInt(), g.toInt(), b.toInt())
                }


                // The interpolator maps the offset to separate fractions for each edge and for the
                // height, so the two edges can move at different rates.
                val leftFraction = indicationInterpolator.getLeftEdgeFraction(positionOffset)
                val rightFraction = indicationInterpolator.getRightEdgeFraction(positionOffset)

                val indicatorHeightFraction = indicationInterpolator.getHeightFraction(positionOffset)

                var nextTitle = getChildAt(position + 1)

                val nextTitleStart = nextTitle.getViewStart(includePadding)
                val nextTitleEnd = nextTitle.getViewEnd(includePadding)

                if (isRtlMode) {
                    // Each edge moves from the current tab toward the next by its own fraction:
                    // left 100, next start 200 and fraction 0.5 give 150. In RTL the next tab lies
                    // to the left, so its end pulls the left edge.
                    left = (nextTitleEnd * rightFraction + (1f - rightFraction) * left).toInt()

                    right = (nextTitleStart * leftFraction + (1f - leftFraction) * right).toInt()

                } else {
                    right = (nextTitleEnd * rightFraction + (1f - rightFraction) * right).toInt()
                    left = (nextTitleStart * leftFraction + (1f - leftFraction) * left).toInt()
                }

                // The bar's thickness, scaled by the height fraction during a swipe; it is
                // centered on indicatorTop below.
                indicatorCenterY = indicatorHeightFraction * indicatorCenterY
            }

            // Insets both edges by the padding that every strip shares through the companion
            // object.
            left += indicatorPadding
            right -= indicatorPadding

            // A zero thickness or a fixed width of 0 draws nothing.
            if (indicatorThickness > 0 && indicatorWidth != 0) {
                val indicatorTop: Float
                when (indicatorGravity) {
                    // indicatorTop is the bar's center line: gravity 0 or any unknown value puts
                    // it at the bottom, 1 at the top and 2 in the middle. Height 48 and thickness
                    // 8 give a bar from 40 to 48 for gravity 0, 0 to 8 for gravity 1 and 20 to 28
                    // for gravity 2.
                    0 -> indicatorTop = tabStripHeight.toFloat() - indicatorThickness.toFloat() * 0.5f
                    1 -> indicatorTop = indicatorThickness.toFloat() * 0.5f
                    2 -> indicatorTop = tabStripHeight * 0.5f
                    else -> indicatorTop = tabStripHeight.toFloat() - indicatorThickness.toFloat() * 0.5f
                }

                val indicatorBottom = indicatorTop + indicatorCenterY / 2f
                val indicatorTopUpdated = indicatorTop - indicatorCenterY / 2f
                indicatorPaint.color = color
                (indicatorRect).apply {
                    if (indicatorWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                        set(
                            left.toFloat(),
                            indicatorTopUpdated,
                            right.toFloat(),
                            indicatorBottom
                        )

                    } else {
                        // A fixed width is centered inside the tab span: left 100, right 200 and
                        // width 40 give a delta of 30 and a bar from 130 to 170.
                        val delta2 = (abs(left - right) - indicatorWidth).toFloat() / 2f
                        set(
                            delta2 + left,
                            indicatorTopUpdated,
                            right - delta2,
                            indicatorBottom
                        )
                    }
                }

                if (indicatorCornerRadius > 0) {
                    canvas.drawRoundRect(
                        indicatorRect,
                        indicatorCornerRadius,
                        indicatorCornerRadius,
                        indicatorPaint
                    )

                } else {
                    canvas.drawRect(indicatorRect, indicatorPaint)
                }
            }
        }

        if (!drawBorders) {
            if (topBorderThickness > 0) {
                borderPaint.color = topBorderColor
                canvas.drawRect(
                    0f,
                    0f,
                    width.toFloat(),
                    topBorderThickness.toFloat(),
                    borderPaint
                )
            }

            val bottomY = tabStripHeight - bottomBorderThickness
            val box3Width = getWidth()

            if (bottomBorderThickness > 0) {
                borderPaint.color = bottomBorderColor
                canvas.drawRect(
                    0f,
                    bottomY.toFloat(),
                    box3Width.toFloat(),
                    tabStripHeight.toFloat(),
                    borderPaint
                )
            }
        }

        // Vertical separators between the titles
        if (dividerThickness > 0) {
            // The ratio is clamped to 0..1 before scaling; a strip 48 px high gives a 24 px
            // divider running from 12 to 36.
            val dividerHeightPx =
                (dividerHeightRatio.coerceAtMost(1f)
                    .coerceAtLeast(0f) * tabStripHeight).toInt()

            val dividerColor = tabColorizer
            val dividerTop = (tabStripHeight - dividerHeightPx) / 2
            val dividerBottom = dividerTop + dividerHeightPx
            val rtl = isRtlMode

            // One divider follows each tab except the last; with zero or one tab the range is
            // empty.
            for (i in 0 until tabCount - 1) {
                val divider = getChildAt(i)

                val end = divider.getViewEnd(false)
                var endMargin = divider.getMarginEnd()

                // The line sits past the tab's end margin: to the right in LTR, and to the left in
                // RTL, where getViewEnd returns the view's left edge.
                val separatorX = if (rtl) end - endMargin else end + endMargin

                dividerPaint.color = dividerColor.getDividerColor(i)
                canvas.drawLine(
                    separatorX.toFloat(),
                    dividerTop.toFloat(),
                    separatorX.toFloat(),
                    dividerBottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    /**
     * A ViewGroup runs onDraw before dispatchDraw. Drawing here after super puts the indicator
     * over the children, while onDraw puts it beneath them; the flag lets exactly one of the two
     * draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (drawOverChildren) {
            drawIndicator(canvas)
        }
    }

    fun getTabColorizer(): TabColorizer {
        return customTabColorizer ?: defaultColorizer
    }

    override fun onDraw(canvas: Canvas) {
        if (drawOverChildren.not()) drawIndicator(canvas)
    }

    fun setCustomTabColorizer(customTabColorizer: TabColorizer?) {
        this.customTabColorizer = customTabColorizer
        invalidate()
    }

    /**
     * Setting divider or indicator colors drops any custom colorizer, so the default colorizer's
     * new colors take effect.
     */
    fun setDividerColors(vararg colors: Int) {
        customTabColorizer = null
        defaultColorizer.setDividerColors(*colors)
        invalidate()
    }

    fun setIndicationInterpolator(interpolator: IndicatorInterpolator) {
        indicationInterpolator = interpolator
        invalidate()
    }

    fun setIndicatorPadding(padding: Float?) {
        // A null padding throws NullPointerException. The value lives in the companion object, so
        // it changes every strip's padding, and no redraw is requested here.
        indicatorPadding = ScreenMetrics.dpToPx(padding!!)
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        customTabColorizer = null
        defaultColorizer.setSelectedIndicatorColors(*colors)
        invalidate()
    }

    /**
     * Moves the indicator to the given page and swipe offset and redraws the strip.
     */
    fun onViewPagerPageChanged(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    /**
     * Attribute values that select the indicator interpolator in the constructor.
     */
    object IndicatorInterpolatorStyle {
        const val NONE = 0
        const val GLOW = 1
    }


    /**
     * Keeps the arrays it is given and cycles through them by tab index.
     */
    private class SimpleTabColorizer : TabColorizer {

        private var selectedIndicatorColors: IntArray? = null
        private var dividerColors: IntArray? = null

        fun setSelectedIndicatorColors(vararg colors: Int) {
            selectedIndicatorColors = colors
        }

        fun setDividerColors(vararg colors: Int) {
            dividerColors = colors
        }

        override fun getSelectedIndicatorColor(position: Int): Int {
            val colors = selectedIndicatorColors
            // With no colors set the result is 0; otherwise the index wraps, so 3 colors and
            // position 4 pick index 1.
            return if (colors == null) 0 else colors[position % colors.size]
        }

        override fun getDividerColor(position: Int): Int {
            val colors = dividerColors
            return if (colors == null) 0 else colors[position % colors.size]
        }
    }

    companion object {


        /**
         * Shared by all instances; it starts as ScreenMetrics.dpToPx(8f) and changes only through
         * setIndicatorPadding.
         */
        var indicatorPadding: Int = ScreenMetrics.dpToPx(8f)
            private set
    }
}
