package app.di

import api2.ListApi
import app.home.mileage.PbMileagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ListApi comes from the scope.
 */
class PbMileagesFactory : (Scope, ParametersHolder) -> PbMileagesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PbMileagesViewModel {
        val listApi = scope.get<ListApi>()
        return PbMileagesViewModel(listApi)
    }
}
