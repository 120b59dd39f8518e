package app.base.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

open class ViewBindingHolder<T : ViewBinding>(
    val bind: (View) -> T
) : EpoxyHolder() {

    lateinit var binding: T

    /**
     * Binds the item view once, when Epoxy creates the holder, then calls initView.
     */
    override fun bindView(itemView: View) {
        binding = bind(itemView)
        initView()
    }

    open fun initView() {}

    /**
     * The adapter position of the row this holder's view shows, read from the RecyclerView that
     * holds it; RecyclerView.NO_POSITION while the view is not attached to a list.
     */
    val adapterPosition: Int
        get() = (binding.root.parent as? RecyclerView)?.getChildAdapterPosition(binding.root)
            ?: RecyclerView.NO_POSITION
}
