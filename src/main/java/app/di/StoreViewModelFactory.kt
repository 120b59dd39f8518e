package app.di

import api2.ShopApi
import app.page.inquiry.ProductListViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * The url comes from the caller's parameters, the ShopApi from the scope.
 */
class StoreViewModelFactory : Function2<Scope, ParametersHolder, ProductListViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProductListViewModel =
    ProductListViewModel(
      url = holder.get<String>(), shopApi = scope.get<ShopApi>()
    )
}
