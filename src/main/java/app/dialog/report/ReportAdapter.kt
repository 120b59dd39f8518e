/*
 * Supplies the rows of a ListView of report reasons, one row per entry, and reuses recycled views
 * through a ViewHolder stored in each view's tag. Each holder keeps the row's reason id and the
 * selection callback. A DelegatingAction posted on the row reads both fields and passes the id to
 * PickerStateHandler.
 */
package app.dialog.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.brandicorp.brandi3.R

import app.dialog.postDelayedAction
import app.ui.extension.postDelayedAction

import brandi.response.ReviewReportReasonsData.ReviewReportReasonsDataBean

internal class ReportAdapter(
    private val context: Context,
    private val reasons: List<ReviewReportReasonsDataBean>,
    private val onSelect: PickerStateHandler,
) : BaseAdapter() {

    class ViewHolder {
        var reasonId: String? = null
        var listener: PickerStateHandler? = null
        lateinit var titleView: TextView
        lateinit var lineView: View
    }

    override fun getCount(): Int = reasons.size

    override fun getItem(position: Int): Any = reasons[position]

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        var convertView = v
        val viewHolder: ViewHolder

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_report, null)

            viewHolder = ViewHolder().apply {
                titleView = convertView.requireViewById<TextView>(R.id.tv_title)
                lineView = convertView.requireViewById<View>(R.id.view_line)

                // The action is attached only when the view is first inflated and reads the
                // holder's fields when it runs, so after the view is rebound to another position
                // it sends that position's id.
                convertView.postDelayedAction(1000, DelegatingAction(0, this))
            }

            convertView.tag = viewHolder

        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.apply {
            listener = onSelect

            val currentReason = reasons[position]

            reasonId = currentReason.id
            titleView.text = currentReason.text

            // The divider is hidden only on the last row; with three reasons, positions 0 and 1
            // show it and position 2 hides it.
            lineView.visibility = if (reasons.size - 1 != position) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        return convertView!!
    }
}
