package app.base.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

open class ViewBindingHolder<T : ViewBinding>(
    val bind: (View) -> T
) : EpoxyHolder() {

    lateinit var viewBinding: T

    /**
     * viewBinding is not assigned here; reading it before it is set throws.
     */
    override fun bindView(itemView: View) {}
}
