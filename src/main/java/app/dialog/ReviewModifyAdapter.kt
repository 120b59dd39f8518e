/*
 * Renders ReviewModifyBottomSheetDialog.ModifyData options as labelled rows, with a divider under
 * every row except the last. Each view holder copies the items list and itemClickListener
 * references when it is created. So both should be assigned before holders are made, since later
 * reassignment does not reach existing holders. Clicks are handled through postDelayedAction with
 * 1000L, which passes the item at the holder's current adapter position.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ViewTextBinding
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R

internal class ReviewModifyAdapter() : RecyclerView.Adapter<ReviewModifyAdapter.ReviewModifyViewHolder>() {

    internal var items: List<ReviewModifyBottomSheetDialog.ModifyData> = listOf()
    internal var itemClickListener: ((ReviewModifyBottomSheetDialog.ModifyData) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReviewModifyViewHolder, position: Int) {
        val binding = holder.binding

        // With 3 items, rows 0 and 1 show the divider and row 2 hides it.
        holder.binding.divider.isVisible = position != items.size - 1
        binding.label.text = items[position].text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewModifyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_modify, parent, false)

        // Binds the item views by hand and reports the first missing one
        var missingId = R.id.divider1
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider1)
        if (divider != null) {
            missingId = R.id.tv_review_modify
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_review_modify)
            if (label != null) {
                val binding = ViewTextBinding(view as ConstraintLayout, divider, label)
                // The holder receives the current items and listener references, not the adapter
                // itself.
                val viewHolder = ReviewModifyViewHolder(binding, items, itemClickListener)

                return viewHolder
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    class ReviewModifyViewHolder(
        internal val binding: ViewTextBinding,
        private val items: List<ReviewModifyBottomSheetDialog.ModifyData>,
        private val onItemClick: ((ReviewModifyBottomSheetDialog.ModifyData) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.postDelayedAction(1000L) {
                // The position is read when the action runs, not at bind time, so it reflects
                // moves since binding; it indexes the list the holder captured.
                val position = bindingAdapterPosition
                onItemClick?.invoke(items[position])
            }
        }
    }
}
