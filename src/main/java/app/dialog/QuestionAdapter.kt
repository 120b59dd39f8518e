/*
 * Shows question items as rows with a check image and text, and toggles an item's selection when
 * its row is clicked. The same items list is handed to every view holder, so reads and writes
 * through holder.items change the adapter's objects. A click flips isSelected, updates
 * selectedPosition, notifies the listener, and then rebinds every row.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ViewImageTextBinding
import app.ui.extension.clickDebounced
import app.util.makeBold
import app.util.makeNormal
import com.brandicorp.brandi3.R

class QuestionAdapter(
    val items: List<FilterViewModel.QuestionItem>,
    val listener: QuestionCallback,
) : RecyclerView.Adapter<QuestionViewHolder>() {

    /**
     * Holds the most recently selected position, or -1 after a deselect. Selecting a second row
     * does not clear the first item's isSelected, so several items can be selected while this
     * field tracks only the last one.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question, parent, false)
        // Runs the same missing-view check as the binding factories. The first absent child, in
        // this order, is named in the thrown exception.
        var missingId = R.id.divider1
        run {
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.iv_check
            val ivCheck = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.tv_question
            val tvQuestion = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val binding = ViewImageTextBinding(divider, ivCheck, tvQuestion, view as ConstraintLayout)
            return QuestionViewHolder(binding, items)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.binding.apply {
            // The check image's visibility mirrors isSelected. The branch below then reads that
            // visibility to choose bold gray90 text or normal gray60 text.
            imageView.isVisible = holder.items[position].isSelected

            if (imageView.isVisible) {
                textView.makeBold()
                textView.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.gray90)
                )
            } else {
                textView.makeNormal()
                textView.setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.gray60)
                )
            }
            textView.text = holder.items[position].text

            // The listener captures the position at bind time. Every click ends in
            // notifyDataSetChanged, which rebinds all rows with fresh positions.
            holder.itemView.clickDebounced(1000L) {
                holder.items[position].isSelected = !holder.items[position].isSelected

                // Deselecting any row sets selectedPosition to -1, even if that row was not the
                // one it held.
                when (holder.items[position].isSelected) {
                    true -> selectedPosition = position
                    false -> selectedPosition = -1
                }
                listener.click(holder.items[position])
                notifyDataSetChanged()
            }

            // Hides binding.view only on the last row. With 4 items, itemCount - 1 is 3, so rows 0
            // to 2 show it and row 3 hides it.
            view.isVisible = position != itemCount - 1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
