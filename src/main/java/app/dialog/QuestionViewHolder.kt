/*
 * Keeps a row's binding and a reference to the adapter's shared item list, with binding.rootView
 * as the item view.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewImageTextBinding

class QuestionViewHolder(
    val binding: ViewImageTextBinding,
    val items: List<FilterViewModel.QuestionItem>,
) : RecyclerView.ViewHolder(binding.rootView)
