package app.page.inquiry

import kr.co.quavorix.brandi_app.app.base.abs_page.AbsBaseFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel2

class ParentViewModelSupplier(private val fragment: ProductReviewFragment) :
    Function0<ProductViewModel2> {
    override fun invoke(): ProductViewModel2 {
        // Throws unless the fragment has a parent AbsBaseFragment whose viewModel is
        // ProductViewModel2.
        return (fragment.requireParentFragment() as AbsBaseFragment<*, *>).viewModel as ProductViewModel2
    }
}
