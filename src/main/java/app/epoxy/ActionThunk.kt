package app.epoxy

import app.page.inquiry.ProductDetailFragment
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel2

class ActionThunk(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Kind 0 needs a ReviewViewHolder target; any other kind needs a ProductDetailFragment, or the
     * cast throws.
     */
    override fun invoke() =
        when (kind) {
            0 -> {
                (target as ReviewItemModel.ReviewViewHolder).startReview()
                Unit
            }
            else -> ((target as ProductDetailFragment).requireParentFragment() as BaseFragment<*, *>).viewModel as ProductViewModel2
        }

}
