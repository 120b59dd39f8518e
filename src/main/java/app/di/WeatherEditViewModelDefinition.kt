/*
 * Koin definition that builds WeatherLocationEditViewModel, passing the AccountApi resolved from
 * the scope as its repository.
 */
package app.di

import api2.AccountApi
import kr.co.quavorix.brandi_app.app.page.attendance.weather.edit.WeatherLocationEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeatherEditViewModelDefinition :
    Function2<Scope, ParametersHolder, WeatherLocationEditViewModel> {
    /**
     * Resolution throws if AccountApi is not registered; the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherLocationEditViewModel =
        WeatherLocationEditViewModel(
            repository = scope.get<AccountApi>()
        )
}
