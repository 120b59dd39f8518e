/*
 * Fetches a coupon together with its product list and writes both into the view model. The flow is
 * wrapped by catchFlow and then filteredFlow and collected with collectLatest. On success the
 * total count, coupon and products are stored; a missing payload only turns visibility off, and
 * errors go to handleServerData.
 */
package app.coupon.product

import app.listing.query.SearchQueryBuilder
import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel

internal class GetCouponProductsWithCouponCoroutine(
  private val viewModel: CouponAvailableProductViewModel,
  private val couponId: String,
  private val params: SearchQueryBuilder
) {

  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    viewModel.filteredFlow(
      viewModel.catchFlow(
        viewModel.repository.getCouponProductsWithCoupon(couponId, params.params)
      )
    )
      .collectLatest { res ->
        when (res) {
          is Result.Success -> {
            val data = res.data?.couponData

            if (data != null) {
              // A null total count is stored as the string "0".
              viewModel.totalCount = data.totalCount ?: "0"
              viewModel.couponLiveData.value = data.coupon
              // Assigning value replaces any earlier list instead of appending to it.
              viewModel.productListLiveData.value = data.products

              val products = data.products
              // A full page of 30 items means more products may follow
              viewModel.onVisibilityChanged(visible = products.size >= 30)
            } else {
              viewModel.onVisibilityChanged(visible = false)
            }
          }
          is Result.Error -> viewModel.handleServerData(
            data = res,
            message = "getCouponProductsWithCoupon"
          )
        }
      }
  }

}
