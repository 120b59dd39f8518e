package app.di

import api2.ShopApi
import app.bookmark.ui3.DiscountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DiscountViewModelDefinition : (Scope, ParametersHolder) -> DiscountViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountViewModel {
        val arg0 = scope.get<ShopApi>()
        // The Boolean flag is supplied by the caller, not resolved from the scope.
        val arg1 = parameters.get<Boolean>()
        return DiscountViewModel(arg0, arg1)
    }
}
