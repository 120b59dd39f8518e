/*
 * Observer for a nullable pair of error and request name. It shows error.first on the product
 * detail binding only for the two section requests; null input or any other name leaves the screen
 * unchanged.
 */
package app.compose.actions

import app.model.Result
import app.page.inquiry.ProductDetailFragment

/**
 * 섹션별 상품 요청 오류를 화면에 반영한다.
 */
class SectionErrorObserver(
    private val productDetailFragment: ProductDetailFragment
) :
    (Pair<Result.Error, String>?) -> Unit {

    override fun invoke(error: Pair<Result.Error, String>?) {
        if (error != null) {
            val requestName = error.second
            productDetailFragment.viewModel
            // Section1 takes the else branch and Section2 the inner check, and both reach the same
            // setErrorData call.
            if (requestName != "reqProductsByProductIdSection1") {
                productDetailFragment.viewModel
                if (requestName == "reqProductsByProductIdSection2") {
                    productDetailFragment.binding.setErrorData(error.first)
                }
            } else {
                productDetailFragment.binding.setErrorData(error.first)
            }
        }
    }
}
