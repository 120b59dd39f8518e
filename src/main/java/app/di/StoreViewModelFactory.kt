/*
 * Builds a ProductListViewModel from a String the caller passes through the holder and the ShopApi
 * from the Koin scope.
 */
package app.di

import api2.ShopApi
import app.page.inquiry.ProductListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreViewModelFactory : Function2<Scope, ParametersHolder, ProductListViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ProductListViewModel =
    ProductListViewModel(
      holder.get<String>(), scope.get<ShopApi>()
    )
}
