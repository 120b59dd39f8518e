package app.page.inquiry

import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

class ParentViewModelSupplier(private val fragment: ProductReviewFragment) :
    Function0<ProductViewModel> {
    override fun invoke(): ProductViewModel {
        // Throws unless the fragment has a parent BaseFragment whose viewModel is
        // ProductViewModel.
        return (fragment.requireParentFragment() as BaseFragment<*, *>).viewModel as ProductViewModel
    }
}
