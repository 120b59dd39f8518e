package app.di

import app.page.inquiry.ProductInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so each call returns a new ProductInfoViewModel.
 */
class ProductInfoFactory : (Scope, ParametersHolder) -> ProductInfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductInfoViewModel {
        return ProductInfoViewModel()
    }
}
