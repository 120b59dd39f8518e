/*
 * Shows a list of strings as RecyclerView rows, one row per item. Each row is inflated from the
 * item layout and wrapped in a TextOnlyBinding that holds the root and its text view, and
 * onBindViewHolder writes items[position] into that text view. The iv_dot view must exist in the
 * layout, but it is not kept in the binding.
 */
package app.order2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding
import com.brandicorp.brandi3.R
import androidx.viewbinding.ViewBindings as ViewFinder

class AgreeTermAdapter(
    private val items: List<String>
): RecyclerView.Adapter<AgreeTermAdapter.AgreeTermHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreeTermHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_personal_custom_code_agree_term, parent, false)
        // Binds the item layout by hand and reports the first child view that is missing
        var missingId = R.id.iv_dot
        if (ViewFinder.findChildViewById<ImageView>(view, R.id.iv_dot) != null) {
            // missingId moves on before the lookup, so if tv_text is absent the exception names
            // tv_text and not iv_dot.
            missingId = R.id.tv_text
            val textView = ViewFinder.findChildViewById<TextView>(view, R.id.tv_text)
            if (textView != null) {
                // The layout root must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                val binding = TextOnlyBinding(view as ConstraintLayout, textView)
                return AgreeTermHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: AgreeTermHolder, position: Int) {
        with (holder) {
            val item = items[position]
            binding.textView.text = item
        }
    }

    class AgreeTermHolder(
        val binding: TextOnlyBinding
    ): RecyclerView.ViewHolder(binding.rootView)
}
