package app.epoxy

import app.page.inquiry.ProductDetailFragment
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

class ActionThunk(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * The target must be a ProductDetailFragment whose parent fragment holds the ProductViewModel,
     * or the cast throws.
     */
    override fun invoke() =
        when (kind) {
            0 -> {
                (target as ReviewItemModel.ReviewViewHolder).startReview()
                Unit
            }
            else -> ((target as ProductDetailFragment).requireParentFragment() as BaseFragment<*, *>).viewModel as ProductViewModel
        }

}
