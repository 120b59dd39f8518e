/*
 * Supplies the rows of a sort-option list. The option list is built once from the filter's
 * delivery option. For each row, getView inflates a view or reuses one, and binds the sort type
 * and listeners into a ViewHolder kept in the view's tag. It then styles the row as selected when
 * the order-filter flag matched to that type's ordinal is set. The companion's updateSelection
 * does that styling for any bound holder, and freshly inflated rows also get a delayed
 * OrderSortAction and a debounced tooltip click.
 */
package app.orderfilter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import app.compose.filter.FilterActionDispatcher
import app.filter.FilterType
import app.filter.ProductFilter
import app.ui.extension.clickDebounced
import app.dialog.postDelayedAction
import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment.SelectSortAdapter
import kr.co.quavorix.brandi_app.app.dialog.filter.OrderFilterDialogFragment.SendEventAdapter

import com.brandicorp.brandi3.R

class OrderFilterAdapter(
    val context: Context,
    @JvmField val filterSet: ProductFilter,
    private val selectListener: SendEventAdapter,
    private val toggleListener: SelectSortAdapter,
    private val callback: FilterActionDispatcher
) : BaseAdapter() {

    /**
     * Built once when the adapter is created, so a later change to
     * filterSet.orderFilter.typeFilter does not change the rows. The order of the adds is the
     * on-screen order: DEPARTMENT_STORE lists REG first, while the LIVE group lists POP_2 first.
     */
    private val types = ArrayList<FilterType>().apply {

        val typeFilter = filterSet.orderFilter.typeFilter

        when (typeFilter) {
            ProductFilter.DeliveryOption.DEPARTMENT_STORE -> {
                add(FilterType.REG)
                add(FilterType.POP_2)
                add(FilterType.LOW_1)
                add(FilterType.REVIEW)
            }

            ProductFilter.DeliveryOption.LIVE, ProductFilter.DeliveryOption.BRAND_THEME, ProductFilter.DeliveryOption.EVENT, ProductFilter.DeliveryOption.DEPARTMENT_STORE_LIVE -> {
                add(FilterType.POP_2)
                add(FilterType.REG)
                add(FilterType.LOW_1)
                add(FilterType.REVIEW)
            }

            ProductFilter.DeliveryOption.BOOKMARK -> {
                add(FilterType.RECENT_BOOKMARK)
                add(FilterType.POP_3)
                add(FilterType.LOW_1)
            }

            // No sort options for the store listing
            ProductFilter.DeliveryOption.STORE -> {
            }

            ProductFilter.DeliveryOption.REVIEW -> {
                add(FilterType.RECENT)
                add(FilterType.OLD)
                add(FilterType.HIGH_SCORE)
                add(FilterType.LOW_SCORE)
            }

            else -> {
                add(FilterType.POP_1)
                add(FilterType.REG)
                add(FilterType.REVIEW)
                add(FilterType.LOW_1)
            }
        }
    }

    /**
     * Zero for STORE, whose branch adds nothing.
     */
    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Any {
        return types[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A fresh row gets its holder and one-time hooks here; a recycled row reuses the holder
        // stored in its tag and skips them.
        if (itemView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lv_item_filter, null)
            holder = ViewHolder()

            holder.title = view.findViewById(R.id.tvTitle)
            holder.checkIcon = view.findViewById(R.id.ivSelectFilter)
            holder.line = view.findViewById(R.id.viewLine)
            holder.tooltipIcon = view.findViewById(R.id.iv_tool_tip_gray50)

            // Scheduled only when a row is inflated, not again when the row is recycled for
            // another position.
            view.postDelayedAction(1000, OrderSortAction(holder, this))

            val finalHolder = holder
            holder.tooltipIcon.clickDebounced(ShowPopularInfoPopup(finalHolder, view))

            view.tag = holder
        } else {
            view = itemView
            holder = view.tag as ViewHolder
        }

        val line: View = holder.line
        val tooltipIcon: ImageView = holder.tooltipIcon
        val type = types[position]
        // Reassigned on every bind because a recycled holder still carries the previous position's
        // type, listeners and callback.
        holder.selectListener = selectListener
        holder.typeListener = toggleListener
        holder.type = type

        holder.title.text = type.label
        holder.callback = callback

        // Reset first because a recycled row may have shown the tooltip; only ordinal 3 turns it
        // back on.
        tooltipIcon.visibility = View.GONE

        val  orderFilter = filterSet.orderFilter

        // Selection flag per sort type, keyed by the sort type's position in FilterType
        when (type.ordinal) {
            // Ordinals 2, 3 and 4 all read isPop, and 6 and 7 both read isLow. Ordinal 10 and
            // ordinals above 17 leave the check icon and title styling as they were.
            0 -> updateSelection(holder, orderFilter.isRecommend)
            1 -> updateSelection(holder, orderFilter.isReg)
            2, 4 -> updateSelection(holder, orderFilter.isPop)
            3 -> {
                tooltipIcon.visibility = View.VISIBLE
                updateSelection(holder, orderFilter.isPop)
            }
            5 -> updateSelection(holder, orderFilter.isReview)
            6, 7 -> updateSelection(holder, orderFilter.isLow)
            8 -> updateSelection(holder, orderFilter.isHigh)
            9 -> updateSelection(holder, orderFilter.isDaily)
            11 -> updateSelection(holder, orderFilter.isWeekly)
            12 -> updateSelection(holder, orderFilter.isRelevance)
            13 -> updateSelection(holder, orderFilter.isRecentBookmark)
            14 -> updateSelection(holder, orderFilter.isRecent)
            15 -> updateSelection(holder, orderFilter.isOld)
            16 -> updateSelection(holder, orderFilter.isHighScore)
            17 -> updateSelection(holder, orderFilter.isLowScore)
            else -> {
            }
        }

        // Hides the divider under the last row only; with four options, position 3 has no line.
        if (types.size - 1 == position) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }

        return view
    }

    /**
     * Fields are lateinit and set in getView, so reading one on a holder that has not been bound
     * throws.
     */
    class ViewHolder {
        lateinit var selectListener: SendEventAdapter
        lateinit var typeListener: SelectSortAdapter
        lateinit var type: FilterType
        lateinit var title: TextView
        lateinit var checkIcon: ImageView
        lateinit var line: View
        lateinit var tooltipIcon: ImageView
        lateinit var callback: FilterActionDispatcher
    }

    companion object {
        /**
         * Selected shows the check icon, the first parsed colour and a bold face. Unselected hides
         * the icon and uses the second colour with a normal face.
         */
        fun updateSelection(holder: ViewHolder, isSelect: Boolean) {
            holder.checkIcon.visibility = if (isSelect) View.VISIBLE else View.GONE
            val tv = holder.title
            tv.setTextColor(if (isSelect) Color.parseColor("#202429") else Color.parseColor("#989CA1"))
            if (isSelect) {
                tv.setTypeface(tv.typeface, Typeface.BOLD)
            } else {
                // A NORMAL variant is created from the current face because setTypeface(tf,
                // NORMAL) would keep a bold face left by an earlier selected bind.
                tv.setTypeface(Typeface.create(tv.typeface, Typeface.NORMAL))
            }
        }
    }
}
