/*
 * Fetches one page of products for a coupon and appends it to the view model's existing product
 * list. The repository flow passes through catchFlow and then filteredFlow before collectLatest,
 * which drops an unfinished handler when a newer result arrives. A success with data appends and
 * sets visibility from the page size, and errors go to handleServerData.
 */
package app.coupon.product

import app.listing.query.SearchQueryBuilder
import app.model.Result
import androidx.lifecycle.MutableLiveData
import app.util.appendToLiveList
import brandi.response.ProductListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductViewModel

internal class GetCouponProductsCoroutine(
  private val viewModel: CouponAvailableProductViewModel,
  private val couponId: String,
  private val params: SearchQueryBuilder
) {

  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    viewModel.filteredFlow(
      viewModel.catchFlow(
        viewModel.repository.getCouponProducts(couponId, params.params)
      )
    )
      .collectLatest { res ->
        when (res) {
          is Result.Success -> {
            // A null payload and a null inner list both lead to the else branch.
            val data = (res.data as ProductListData?)?.data

            if (data != null) {
              (viewModel.productListLiveData as MutableLiveData<List<ProductListData.ProductDataBean>>).appendToLiveList(data)
              // A full page of 30 items means more products may follow
              viewModel.onVisibilityChanged(visible = data.size >= 30)
            } else {
              // With no list returned, visibility is turned off.
              viewModel.onVisibilityChanged(visible = false)
            }
          }
          is Result.Error -> viewModel.handleServerData(
            data = res,
            message = "getCouponProducts"
          )
        }
      }
  }

}
