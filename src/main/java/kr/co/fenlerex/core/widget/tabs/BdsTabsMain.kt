/*
 * Styles a Material TabLayout with a primary color chosen by the logo type. Each tab gets a custom
 * title view whose sizing depends on a TabsMainType read from XML. Init resolves the attributes,
 * colors and default text size, and registers a listener that restyles titles through
 * setTabTextStyle. addTab inflates a title for every new tab and, for PROPORTIONAL and SCROLLABLE,
 * resizes all tabs through applyTabWidths. The setters only store values, so they affect only tabs
 * added or restyled after the call.
 */
package kr.co.fenlerex.core.widget.tabs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brandicorp.brandi3.R
import com.google.android.material.tabs.TabLayout
import extension.dp
import extension.getDisplayWidth
import attrs.BdsAttrs
import types.EmptyImageType
import types.TabsMainType

class BdsTabsMain(
    context: Context,
    attributeSet: AttributeSet?
) : TabLayout(context, attributeSet, 0) {

    private var logoType = EmptyImageType.BRANDI_LOGO
    private var tabTextSize = 0f
    private var primaryColor = ContextCompat.getColor(context, R.color.brandi_primary100)
    private var tabsMainType = TabsMainType.EVENLY
    private var tabSideMargin = 0

    var listener: Listener?
        get() = null
        set(value) {}

    init {
        // If a read throws, the trace is printed and the remaining fields keep their defaults.
        // Unknown enum values fall back to BRANDI_LOGO and EVENLY.
        with(context.obtainStyledAttributes(attributeSet, BdsAttrs.tabsMain)) {
            try {
                val logoValue = getInt(1, 0)
                logoType = EmptyImageType.values().firstOrNull { it.value == logoValue } ?: EmptyImageType.BRANDI_LOGO
                val typeValue = getInt(2, 0)
                tabsMainType = TabsMainType.values().firstOrNull { it.value == typeValue } ?: TabsMainType.EVENLY
                tabTextSize = getDimension(0, 0f)
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                recycle()
            }
        }


        // This color is used for the indicator, for the selected color in setTabTextColors, and
        // for the custom titles styled later.
        primaryColor = when (logoType) {
            EmptyImageType.BRANDI_LOGO -> ContextCompat.getColor(getContext(), R.color.brandi_primary100)
            EmptyImageType.HIVER_LOGO -> ContextCompat.getColor(getContext(), R.color.hiver_primary100)
            EmptyImageType.SELPI_LOGO -> ContextCompat.getColor(getContext(), R.color.selpi_primary100)
        }
        setSelectedTabIndicatorColor(primaryColor)
        setTabRippleColor(null)
        setSelectedTabIndicatorHeight(getContext().dp(2f))
        setTabTextColors(ContextCompat.getColor(getContext(), R.color.gray100),
            primaryColor)
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))

        // tab text size 지정안할 시 PROPORTIONAL, SCROLLABLE의 경우 기본폰트가 다름. 따로 font size 지정 안할 시 통일
        if(tabTextSize ==0f){
            // This branch runs only when the dimension attribute was absent or zero. addTab later
            // applies the chosen number as dip.
            when(tabsMainType){
                TabsMainType.SCROLLABLE,TabsMainType.PROPORTIONAL -> tabTextSize = 16f
                TabsMainType.EVENLY ,TabsMainType.WRAP-> tabTextSize = 14f
            }
        }

        // tab들의 좌우 기본 padding
        val basicPadding = getContext().dp(16f)
        // The first child is treated throughout as the strip holding one view per tab. Its 16dp
        // side padding is the inset that the PROPORTIONAL formula subtracts twice.
        getChildAt(0)?.setPadding(basicPadding, 0, basicPadding, 0)

        // Each callback restyles every title with the given tab treated as selected, falling back
        // to position 0 when the tab is null.
        addOnTabSelectedListener(
            object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    setTabTextStyle(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: Tab?) {
                    setTabTextStyle(tab?.position ?: 0)
                }

                override fun onTabReselected(tab: Tab?) {
                    setTabTextStyle(tab?.position ?: 0)
                }
            })
    }

    /**
     * Loops over the strip's children by index and styles the tv_title in each tab's custom view.
     * Tabs without a custom view are skipped through the null-safe calls.
     */
    fun setTabTextStyle(selectedPosition: Int) {
        val tabStrip = getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = getTabAt(i)?.customView
            val textView = tabView?.findViewById<TextView>(R.id.tv_title)

            if (i == selectedPosition) {
                // Apply styles for selected tab
                textView?.setTypeface(textView.typeface, Typeface.BOLD)
                textView?.setTextColor(primaryColor)
            } else {
                // Apply styles for unselected tabs
                textView?.typeface = Typeface.DEFAULT
                textView?.setTextColor(ContextCompat.getColor(textView.context, R.color.gray100))
            }
        }
    }

    override fun addTab(tab: Tab) {
        // super.addTab runs first so tabCount already includes this tab in the checks below.
        super.addTab(tab)
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.item_tabs_main, null)
        val title = customView.findViewById<TextView>(R.id.tv_title)
        title.text = tab.text
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSize)

        // A tabCount of 1 means this is the first tab, so it is styled as selected immediately
        // instead of waiting for a callback.
        if(tabCount==1){
            title.setTextColor(primaryColor)
            title.typeface = Typeface.DEFAULT_BOLD
        }

        // 제목이 두 줄 이상이면 글자 크기를 2 줄임
        title.viewTreeObserver.addOnPreDrawListener( object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the check runs once, on the first draw after
                // layout, when lineCount is known. Returning true lets that draw proceed. Example:
                // a 16 title that wraps drops to 14.
                title.viewTreeObserver.removeOnPreDrawListener(this)
                val lineCount: Int = title.lineCount
                val maxLines = 1
                if (lineCount > maxLines) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabTextSize - 2f)
                }
                return true
            }
        })

        tab.customView = customView

        // Every addTab recomputes the widths of all tabs. EVENLY and WRAP keep TabLayout's own
        // sizing.
        when(tabsMainType){
            TabsMainType.PROPORTIONAL ->{
                var usedWidth = 0
                (0 until tabCount).forEach { position ->
                    val tab = getTabAt(position)
                    val tabStrip = getChildAt(0) as ViewGroup
                    val tabItem = tabStrip.getChildAt(position)
                    if (tab != null) {
                        val foundViews: ArrayList<View> = arrayListOf()
                        // Finds the views in this tab's strip item that match the tab text. Each
                        // TextView found is measured unconstrained to get its natural width.
                        tabItem.findViewsWithText(
                            foundViews,
                            tab.text,
                            FIND_VIEWS_WITH_TEXT
                        )

                        foundViews.forEach {  view ->
                            if(view is TextView ){
                                view.measure(
                                    MeasureSpec.UNSPECIFIED,
                                    MeasureSpec.UNSPECIFIED
                                )
                                // Edge tabs add 3dp and inner tabs add 6dp to the running total.
                                usedWidth += view.measuredWidth +
                                        if(position == 0 || position == tabCount - 1) context.dp(3f) else context.dp(6f)

                                view.gravity = Gravity.CENTER_VERTICAL
                            }
                        }
                    }
                }

                // The space left after text widths and both 16dp insets is split into a margin on
                // each side of each tab, clamped at 0. Example: display width 1080, usedWidth 600,
                // dp(16f) of 48 and three tabs give (1080 - 600 - 96) / 3 / 2 = 64.
                val receivedTabSideMargin = (context.getDisplayWidth() - usedWidth  - context.dp(16f)*2)/tabCount/2
                tabSideMargin = if(receivedTabSideMargin<0) 0 else receivedTabSideMargin
                applyTabWidths()
            }
            TabsMainType.SCROLLABLE -> applyTabWidths()
            else ->{}
        }
    }

    /**
     * Sets each strip item to its title width plus 6dp, with tabSideMargin on inner sides only. If
     * several TextViews match, the last one measured sets the width, and a null tab gets width 0.
     * Example: a 120 px title with dp(6f) of 18 gives a 138 px item.
     */
    fun applyTabWidths() {
        (0 until tabCount).forEach { position ->
            val tab = getTabAt(position)
            val tabStrip = getChildAt(0) as ViewGroup
            val tabItem = tabStrip.getChildAt(position)


            val measuredWidth = tab?.run {
                val foundViews: ArrayList<View> = arrayListOf()
                tabItem.findViewsWithText(
                    foundViews,
                    this.text,
                    FIND_VIEWS_WITH_TEXT
                )
                var measuredWidth = 0
                foundViews.forEach { view ->
                    if (view is TextView) {
                        view.measure(
                            MeasureSpec.UNSPECIFIED,
                            MeasureSpec.UNSPECIFIED
                        )
                        measuredWidth = view.measuredWidth
                        view.gravity = Gravity.CENTER_VERTICAL
                    }
                }
                // padding 적용
                context.dp(6f) + measuredWidth
            }?:0

            tabItem.layoutParams = LinearLayout.LayoutParams(
                measuredWidth,
                LinearLayout.LayoutParams.MATCH_PARENT,
            ).apply {
                marginEnd = if(position == tabCount - 1) 0 else tabSideMargin
                marginStart = if(position == 0) 0 else tabSideMargin
                gravity = Gravity.CENTER_VERTICAL
            }
            // Horizontal padding is zeroed so the item's width is exactly the computed width.
            tabItem.setPadding(0, tabItem.paddingTop, 0, tabItem.paddingBottom)

            requestLayout()
        }
    }

    /**
     * Colors only the TextViews that match each tab's text, not the whole tab item.
     */
    fun setBdsItemBackgroundColor(color: Int) {
        (0 until tabCount).forEach { position ->
            val tab = getTabAt(position)
            val tabStrip = getChildAt(0) as ViewGroup
            val tabItem = tabStrip.getChildAt(position)
            if (tab != null) {
                val foundViews: ArrayList<View> = arrayListOf()
                tabItem.findViewsWithText(
                    foundViews,
                    tab.text,
                    FIND_VIEWS_WITH_TEXT
                )
                foundViews.forEach {  view ->
                    if(view is TextView ){
                        view.setBackgroundColor(color)
                    }
                }
            }
        }
    }

    /**
     * Read by later setTabTextStyle and addTab calls. The indicator and setTabTextColors values
     * set in init keep the old color.
     */
    fun setPrimaryColor(color: Int) {
        primaryColor = color
    }

    /**
     * Read by the next applyTabWidths. In PROPORTIONAL mode, the next addTab overwrites it with
     * the computed margin.
     */
    fun setTabSideMargin(sideMargin: Int) {
        tabSideMargin = sideMargin
    }

    /**
     * Applies only to titles inflated by later addTab calls, and the zero fallback in init is not
     * applied again.
     */
    fun setTabTextSize(textSize: Float) {
        tabTextSize = textSize
    }

    /**
     * Changes how later addTab calls size tabs. The default text size chosen in init is not
     * recomputed.
     */
    fun setTabsMainType(type: TabsMainType) {
        tabsMainType = type
    }

    interface Listener
}
