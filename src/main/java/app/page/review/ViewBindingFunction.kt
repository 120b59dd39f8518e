/*
 * A single function object that binds an inflated view to FragmentDefaultFAdapterBinding. The
 * private constructor makes instance the only one.
 */
package app.page.review

import android.view.View
import kotlin.jvm.functions.Function1
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding

class ViewBindingFunction private constructor() : Function1<View, FragmentDefaultFAdapterBinding> {
    override fun invoke(view: View): FragmentDefaultFAdapterBinding = FragmentDefaultFAdapterBinding.bind(view)

    companion object {
        val instance: ViewBindingFunction = ViewBindingFunction()
    }
}
