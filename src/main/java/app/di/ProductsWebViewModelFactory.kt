/*
 * Builds a ProductWebViewModel from positional caller values rather than type lookup. The first
 * value must be a PbSellerInfoData.DataBean and the second a nullable SizeDetail; the ListApi
 * comes from the Koin scope.
 */
package app.di

import api2.ListApi
import brandi.response.PbSellerInfoData
import kr.co.quavorix.brandi_app.app.page.payback.products_web.ProductWebViewModel
import org.koin.core.parameter.ParametersHolder
import response.SizeDetailResponse.SizeDetail
import org.koin.core.scope.Scope

class ProductsWebViewModelFactory : Function2<Scope, ParametersHolder, ProductWebViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProductWebViewModel =
    ProductWebViewModel(
      pbSellerInfoData = holder.values[0] as PbSellerInfoData.DataBean,
      usersMileageData = holder.values[1] as SizeDetail?,
      repository = scope.get<ListApi>()
    )
}
