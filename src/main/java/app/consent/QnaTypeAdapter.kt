/*
 * Lists inquiry types in a RecyclerView and marks the selected one with a check icon, bold text
 * and a darker color. Every row except the last shows a divider. Each view holder gets the
 * adapter's own list and listener. Selection flags written through a holder therefore change the
 * same data the adapter binds from.
 */
package app.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.quavorix.brandi_app.databinding.ItemQnaTypeBinding
import app.ui.extension.postDelayedAction
import app.util.makeBold
import app.util.makeNormal
import com.brandicorp.brandi3.R
import brandi.response.QnAListDataWithTotalCount

/**
 * items is shared by reference with every holder, so the selected flags set in a holder's block
 * are the ones getItemCount and onBindViewHolder read.
 */
class QnaTypeAdapter(val items: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>, val listener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns QnaTypeViewHolder.
        val binding = (holder as QnaTypeViewHolder).binding

        binding.apply {
            tvTitle.text = holder.items[position].name
            ivCheck.visibility = if (holder.items[position].selected) View.VISIBLE else View.GONE

            // Styling keys off the icon's visibility, which was just set from selected, so the two
            // always agree.
            if (ivCheck.visibility == View.VISIBLE) {
                tvTitle.makeBold()
                tvTitle.setTextColor(root.context.getColor(R.color.gray100))
            } else {
                tvTitle.makeNormal()
                tvTitle.setTextColor(root.context.getColor(R.color.gray60))
            }

            // Only the last row hides the divider. For example, with 3 items, positions 0 and 1
            // show it and position 2 hides it.
            viewLine.visibility = if (position != holder.items.size - 1) View.VISIBLE else View.GONE
            // The block handed to postDelayedAction makes this row the single selected item,
            // rebinds every row, then sends the row's id to the listener.
            holder.itemView.postDelayedAction(1000L) {
                // Clearing every flag before setting this one leaves at most one item selected.
                holder.items.forEach { it.selected = false }
                holder.items[position].selected = true
                notifyDataSetChanged()

                holder.onTypeClick(holder.items[position].id)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQnaTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QnaTypeViewHolder(binding, items, listener)
    }


    class QnaTypeViewHolder(val binding: ItemQnaTypeBinding, val items: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>, val onTypeClick: (String) -> Unit) :
        RecyclerView.ViewHolder(binding.root)
}
