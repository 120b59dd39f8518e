package app.epoxy

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * What a tap on a list row's choice does to the row itself: the tapped view shows as selected,
 * the soft keyboard opened for the row's earlier input closes, and the list holding [root] binds
 * its rows again so the row at adapterPosition shows its new state (and a row chosen before no
 * longer does).
 */
object SingleToast {

    fun make(tapped: View, root: View, context: Context, adapterPosition: Int) {
        tapped.isSelected = true
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(root.windowToken, 0)
        val adapter = (root.parent as? RecyclerView)?.adapter ?: return
        // A row no longer in the list (NO_POSITION) has nothing to show again.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
