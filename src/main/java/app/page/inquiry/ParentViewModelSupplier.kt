package app.page.inquiry

import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel2

class ParentViewModelSupplier(private val fragment: ProductReviewFragment) :
    Function0<ProductViewModel2> {
    override fun invoke(): ProductViewModel2 {
        // Throws unless the fragment has a parent BaseFragment whose viewModel is
        // ProductViewModel2.
        return (fragment.requireParentFragment() as BaseFragment<*, *>).viewModel as ProductViewModel2
    }
}
