/*
 * Creates SmartTabLayout tab views whose titles come from the ViewPager's adapter. The tabs have
 * side padding given in dp, and the tab selected at creation time can get a different text size.
 */
package app.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.ScreenMetrics.dpToPx
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout

class TabViewFactory(
    private val inflater: LayoutInflater,
    private val padding: Float,
    private val viewPager: ViewPager,
    private val textSize: Float,
    private val textColor: ColorStateList?
) : SmartTabLayout.TabProvider {
    /** The text size of the tab that is selected when the tabs are made; the others get textSize. */
    private var selectedTextSize: Float = textSize

    /**
     * Tabs without side padding, whose selected tab's text is selectedTextSize (textSize when
     * null).
     */
    constructor(
        inflater: LayoutInflater,
        textSize: Float,
        viewPager: ViewPager,
        selectedTextSize: Float?,
        textColorResource: ColorStateList?
    ) : this(inflater, 0.0f, viewPager, textSize, textColorResource) {
        this.selectedTextSize = selectedTextSize ?: textSize
    }

    public override fun createTabView(
        container: ViewGroup?,
        position: Int,
        adapter: PagerAdapter?
    ): View {
        val view = inflater.inflate(R.layout.smt_tab_layout, container, false)
        // The padding is in dp and is applied to the left and right only; the secondary
        // constructor passes 0, which leaves no padding.
        val px = dpToPx(padding)
        view.setPadding(px, 0, px, 0)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val ivNew: ImageView = view.findViewById(R.id.ivNew)
        val pageAdapter = viewPager.adapter!!
        // A null page title leaves the tab text empty instead of showing "null".
        val mTabTitle: String? =
            if (pageAdapter.getPageTitle(position) != null) viewPager.adapter!!.getPageTitle(position).toString() else null
        tvTitle.text = mTabTitle
        // This is decided once, at creation. With currentItem 2, textSize 14 and selectedTextSize
        // 16, tab 2 gets 16sp and the rest get 14sp. Via the primary constructor, both sizes are
        // equal.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (position == viewPager.currentItem) selectedTextSize else textSize)
        tvTitle.setTextColor(textColor)
        return view
    }
}
