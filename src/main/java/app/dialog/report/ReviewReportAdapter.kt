/*
 * Lists review report reasons in a RecyclerView and draws each row's check mark and label style
 * from the reason's isSelect flag. Items can be given at construction or replaced with submitList.
 * The secondary constructor adapts a three-argument callback into onItemClick. Each bind posts an
 * ItemSelectToggle for the row's position on its view.
 */
package app.dialog.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ViewImageTextBinding
import app.dialog.postDelayedAction
import app.ui.extension.postDelayedAction
import app.util.makeBold
import app.util.makeNormal

import brandi.response.ReviewReportReasonsData

import com.brandicorp.brandi3.R

internal class ReviewReportAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder's list is the adapter's items at creation time, but binding reads items afresh,
     * so a later submitList still shows up in the rows.
     */
    internal class ReviewReportViewHolder(
        val binding: ViewImageTextBinding,
        val list: List<ReviewReportReasonsData.ReviewReportReasonsDataBean>,
    ) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    var checkedIndex = 0
    @JvmField
    var onItemClick: ((ReviewReportReasonsData.ReviewReportReasonsDataBean) -> Any?)? = null

    @JvmField
    var items = listOf<ReviewReportReasonsData.ReviewReportReasonsDataBean>()

    /**
     * Starts with items; a tap on a reason hands its id, its text and whether it is now selected
     * to onReasonClick.
     */
    constructor(
        items: List<ReviewReportReasonsData.ReviewReportReasonsDataBean>,
        onReasonClick: (String?, String?, Boolean) -> Unit,
    ) : this() {
        this.items = items
        // isSelect is read when the callback runs, so the callback reports the state the reason
        // holds at the time of the call.
        onItemClick = { reason -> onReasonClick(reason.id, reason.text, reason.isSelect) }
    }

    /**
     * Replaces the whole list, so every row is redrawn.
     */
    fun submitList(list: List<ReviewReportReasonsData.ReviewReportReasonsDataBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders made by onCreateViewHolder are expected; any other type throws here.
        val reviewHolder = holder as ReviewReportViewHolder
        val binding = reviewHolder.binding
        // Rows are read from the current items. The divider check
        // below uses items.
        val list = items

        val isSelected = list[position].isSelect

        // The icon's visibility decides the label style below: a selected row gets bold gray90
        // text, and the other rows get normal gray60 text.
        binding.image.isVisible = isSelected

        if (binding.image.isVisible) {
            binding.label.makeBold()

            binding.label.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray90,
                ),
            )
        } else {
            binding.label.makeNormal()

            binding.label.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray60,
                ),
            )
        }

        binding.label.text = list[position].text

        // A new ItemSelectToggle is created on every bind, carrying the position being bound.
        holder.itemView.postDelayedAction(
            1000,
            ItemSelectToggle(
                this,
                position,
            ),
        )

        // Only the last row hides its divider; with four items, only position 3 has none.
        binding.divider.isVisible = position != items.size - 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflated =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_review_report,
                parent,
                false,
            )

        // missingId follows each lookup, so the exception names the first missing view, checked in
        // the order divider1, iv_check, tv_review_report.
        var missingId = R.id.divider1
        val divider = inflated.findViewById<View>(R.id.divider1)
        if (divider != null) {
            missingId = R.id.iv_check
            val check = inflated.findViewById<ImageView>(R.id.iv_check)
            if (check != null) {
                missingId = R.id.tv_review_report
                val label = inflated.findViewById<TextView>(R.id.tv_review_report)
                if (label != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    val binding = ViewImageTextBinding(divider, check, label, inflated as ConstraintLayout)

                    return ReviewReportViewHolder(
                        binding = binding,
                        list = items,
                    )
                }
            }
        }
        val resourceName = inflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
