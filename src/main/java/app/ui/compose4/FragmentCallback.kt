package app.ui.compose4

import androidx.fragment.app.Fragment
import app.base2.BaseFragment

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

// kind 0 runs the optional callback; any other kind resolves the parent fragment's view model.
class FragmentCallback(val kind: Int,
                       val target: Any?) : Function0<Any> {
    /**
     * Kind 0 with a null target returns Unit without calling anything. Other kinds throw if the
     * casts fail.
     */
    override fun invoke(): Any {
        if (kind == 0) {
            val callback = target as Function0<*>?
            callback?.invoke()
            return Unit
        } else {
            val fragment = target as Fragment
            return (fragment.requireParentFragment() as BaseFragment<*, *>)
                .viewModel as ProductViewModel
        }
    }
}
