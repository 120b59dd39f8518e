package app.base.ui

import android.view.View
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
}
