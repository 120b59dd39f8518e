/*
 * Returns a new LocationSearchViewModel on every call; the view model takes no constructor
 * arguments, so the scope and parameters go unused.
 */
package app.di

import kr.co.quavorix.brandi_app.app.page.attendance.weather.search.LocationSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeatherSearchViewModelDefinition :
    Function2<Scope, ParametersHolder, LocationSearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSearchViewModel =
        LocationSearchViewModel()
}
